/*
 * Changes the password of the current user. A throttled click on OK runs submit, which checks the
 * length and that both entries match before calling changePassword. Whatever step the presenter
 * then reports, onStepChanged hides the loading view and closes the screen with RESULT_OK.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.presenter.contract.PasswordView;
import com.ixrirel.wine.presenter.impl.PasswordPresenter;
import com.ixrirel.wine.util.ToastUtil;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class ActChangetPwd extends BaseActivity<PasswordPresenter> implements PasswordView {


    @BindView(R.id.et_pwd) EditText mEtPwd;
    @BindView(R.id.et_pwd2) EditText mEtPwd2;
    @BindView(R.id.btn_ok) Button mBtnOk;

    @Override
    protected int getLayoutId() {
        return R.layout.act_change_pwd;
    }

    @Override
    protected int getTitleBarType() {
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
        // throttleFirst ignores further taps for one second after an accepted one, so a double tap
        // submits once.
        RxView.clicks(mBtnOk).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submit();
            }
        });
    }

    /**
     * Same checks as the reset step of ActForgetPwd; the user is known by the login token.
     */
    private void submit() {
        String pwd = mEtPwd.getText().toString();
        String pwd2 = mEtPwd2.getText().toString();
        // The length must be between 6 and 20: "abc12" (5 characters) and a 21-character entry are
        // rejected, and an empty field is caught by the first test.
        if (TextUtils.isEmpty(pwd) || pwd.length() > 20 || pwd.length() < 6){
            new ToastUtil(context).show("密码长度需要6～20位");
            return;
        }

        // The match check runs only after the length check passes, so a short first entry never
        // shows the mismatch message.
        if (!TextUtils.equals(pwd2, pwd)) {
            new ToastUtil(context).show("两次密码输入不一致！");
            return;
        }

        presenter.changePassword(pwd);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
    }

    /**
     * The step value is ignored; any call counts as success.
     */
    @Override
    public void onStepChanged(int step) {
        dismissLoading();
        setResult(Activity.RESULT_OK);
        finish();
    }

}
