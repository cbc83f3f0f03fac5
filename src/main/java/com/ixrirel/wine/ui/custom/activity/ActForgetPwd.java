/*
 * Resets a forgotten password in two stages, driven by step numbers the presenter reports back. In
 * stage one, the code button validates the phone and requests a code with type "2"; step 1 enables
 * Next and starts a 60-second countdown on that button. Next validates the phone and code and
 * calls checkVerifyCode; step 2 hides the stage-one layout and shows the password fields. OK
 * validates the new password and calls resetPassword with the stored phone; step 3 closes with
 * RESULT_OK, and step 4 asks the presenter to resend the code.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.presenter.contract.PasswordView;
import com.ixrirel.wine.presenter.impl.PasswordPresenter;
import com.ixrirel.wine.util.ClickUtil;
import com.ixrirel.wine.util.CodeCountDownTimer;
import com.ixrirel.wine.util.StringUtil;
import com.ixrirel.wine.util.ToastUtil;
import rx.functions.Action1;

import java.util.concurrent.TimeUnit;

public class ActForgetPwd extends BaseActivity<PasswordPresenter> implements PasswordView {


    @BindView(R.id.lay_step1) LinearLayout mLayStep1;
    @BindView(R.id.et_phone) EditText mEtPhone;
    @BindView(R.id.btn_get_v_code) Button mBtnVCode;
    @BindView(R.id.et_vcode) EditText mEtVCode;
    @BindView(R.id.lay_step2) LinearLayout mLayStep2;
    @BindView(R.id.et_pwd) EditText mEtPwd;
    @BindView(R.id.et_pwd2) EditText mEtPwd2;
    @BindView(R.id.btn_next) Button mBtnNext;
    @BindView(R.id.btn_ok) Button mBtnOk;
    /**
     * Created anew on each step 1; onDestroy cancels whichever instance the field holds at that
     * time.
     */
    private CodeCountDownTimer codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.act_forget_pwd;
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
        setToolbarTitle("忘记密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    @Override
    protected void initData() {
        bindClickListeners();
    }

    /**
     * Shared by both stages: written by checkPhoneInput, the Next click and step 2, and read by
     * resetPassword and the step 4 resend.
     */
    private String phone;

    /**
     * Emptiness is tested before format, so a blank field gets the "cannot be empty" toast.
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
        // Next stays disabled until step 1 confirms a code was sent, so no code can be checked
        // earlier.
        mBtnNext.setEnabled(false);
        RxView.clicks(mBtnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                phone = mEtPhone.getText().toString();
                String vcode = mEtVCode.getText().toString();

                if (!checkPhoneInput()) return;
                if (TextUtils.isEmpty(vcode)) {
                    new ToastUtil(context).show("输入验证码");
                    return;
                }

                // Type "2" matches the sendVerifyCode and resendVerifyCode calls in this screen.
                presenter.checkVerifyCode(phone, vcode, "2");
            }
        });

        ClickUtil.setClickListener(mBtnVCode, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                if (!checkPhoneInput()) return;
                presenter.sendVerifyCode(phone, "2");
            }
        });

        RxView.clicks(mBtnOk).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String pwd = mEtPwd.getText().toString();
                String pwd2 = mEtPwd2.getText().toString();
                if (TextUtils.isEmpty(pwd) || pwd.length() > 20 || pwd.length() < 6){
                    new ToastUtil(context).show("密码长度需要6～20位");
                    return;
                }

                if (!TextUtils.equals(pwd2, pwd)) {
                    new ToastUtil(context).show("两次密码输入不一致！");
                    return;
                }

                // Uses the phone captured at step 2; the stage-one field is hidden by then, so it
                // can no longer be edited.
                presenter.resetPassword(phone, pwd);
            }
        });
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        showToast(message);
    }

    /**
     * Besides the base warning, the loading view is dismissed so the user can retry.
     */
    @Override
    public void onWarning(String warning) {
        super.onWarning(warning);
        dismissLoading();
    }

    @Override
    public void onStepChanged(int step) {
        if (step == 1) {
            mBtnNext.setEnabled(true);
            // The countdown runs for 60 000 ms with 1000 ms ticks on the code button, and 60 is
            // also passed to the timer.
            codeTimer = new CodeCountDownTimer(context, 60*1000L, 1000L, mBtnVCode, 60);
            codeTimer.start();
        } else if (step == 2){
            // The number is read again here so that stage two resets the password for the number
            // whose code was just accepted.
            phone = mEtPhone.getText().toString();
            mLayStep1.setVisibility(View.GONE);
            mLayStep2.setVisibility(View.VISIBLE);
        } else if (step == 3) {
            setResult(Activity.RESULT_OK);
            finish();
        } else if (step == 4) {
            // The resend reuses the stored phone and the same type "2".
            presenter.resendVerifyCode(phone, "2");
        }
    }
}
