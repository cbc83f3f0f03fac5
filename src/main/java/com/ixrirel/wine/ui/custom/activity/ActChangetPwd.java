package com.ixrirel.wine.ui.custom.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.presenter.contract.PasswordView;
import com.ixrirel.wine.presenter.impl.PasswordPresenter;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

/**
 * Change-password screen; any step callback from the presenter closes it with RESULT_OK.
 */
public class ActChangetPwd extends BaseActivity<PasswordPresenter> implements PasswordView {


    @BindView(R.id.et_pwd) EditText mEtPwd;
    @BindView(R.id.et_pwd2) EditText mEtPwd2;
    @BindView(R.id.btn_ok) Button mBtnOk;

    @Override
    protected int getLayoutId() {
        return R.layout.act_change_pwd;
    }

    @Override
    protected int getContentMode() {
        return 2;
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        setToolbarTitle("修改密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        bindSubmitClick();
    }

    private void bindSubmitClick() {
        // throttleFirst drops repeat taps within one second, so one burst of taps submits once.
        RxView.clicks(mBtnOk).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submit();
            }
        });
    }

    @Override
    public void onError(String message) {
        super.onError(message);
    }

    /**
     * The step value is not inspected; any report is treated as success.
     */
    @Override
    public void onStepChanged(int step) {
        dismissLoading();
        setResult(Activity.RESULT_OK);
        finish();
    }

}
