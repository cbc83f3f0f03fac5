/*
 * Collects a phone number and asks the presenter to send a verification code for it.
 * checkPhoneInput is the shared gate: it copies the field into phone, shows a toast and returns
 * false when the number is empty or badly formed. Both the get-code click and the sendVerifyCode
 * view callback pass that gate before calling the presenter with "1". The bind button only closes
 * the screen, and onError re-enables the phone field before showing the message.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.presenter.contract.BindPhoneView;
import com.ixrirel.wine.presenter.impl.SettingPresenter;
import com.ixrirel.wine.util.StringUtil;
import com.ixrirel.wine.util.ToastUtil;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class ActBindPhone extends BaseActivity<SettingPresenter> implements BindPhoneView {

    @BindView(R.id.et_phone) TextView mEtPhone;
    @BindView(R.id.btn_get_v_code) Button btnGetVCode;
    @BindView(R.id.btn_bind) Button mBtnBind;
    @BindView(R.id.et_vcode) TextView mEtVcode;
    /**
     * Holds the value last read by checkPhoneInput; the presenter calls read it right after a true
     * result, so it is meaningful only after a successful check.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.act_bind_phone;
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
        setToolbarTitle("绑定手机");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        bindClickListeners();
    }

    /**
     * Emptiness is tested before format, so a blank field gets the "cannot be empty" toast rather
     * than the format one.
     */
    private boolean checkPhoneInput() {
        phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            new ToastUtil(context).show("手机号码不能为空！");
            return false;
        }

        if (!StringUtil.isPhoneNumber(phone)) {
            new ToastUtil(context).show("手机号码格式不正确！");
            return false;
        }
        return true;
    }

    private void bindClickListeners() {
        // throttleFirst drops clicks within one second of an accepted one. This handler only
        // finishes the screen and never reads the code typed in mEtVcode.
        RxView.clicks(mBtnBind).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        RxView.clicks(btnGetVCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!checkPhoneInput()) return;
                // The second argument "1" matches the one sendCode gets below; ActForgetPwd passes
                // "2" to its presenter's verification calls.
                presenter.sendVerifyCode(phone, "1");
            }
        });
    }

    @Override
    public void onError(String message) {
        // The phone field is re-enabled here so the user can correct the number after a failed
        // request.
        dismissLoading();
        mEtPhone.setEnabled(true);
        showToast(message);
    }

    /**
     * Called by the presenter rather than by a click: it re-validates the current field content
     * and then calls sendCode, a different presenter method from the click's sendVerifyCode.
     */
    @Override
    public void sendVerifyCode() {
        if (!checkPhoneInput()) return;
        presenter.sendCode(phone, "1");
    }

    /**
     * The tag argument is ignored; the loading text is always "提交中..." ("Submitting...").
     */
    @Override
    public void showLoading(String tag) {
        super.showLoading("提交中...");
    }
}
