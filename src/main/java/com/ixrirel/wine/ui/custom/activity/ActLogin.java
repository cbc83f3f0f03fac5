/*
 * Login screen offering phone-plus-SMS-code login and WeChat login. For a code, the number is
 * validated and a slide-verify dialog must pass; then the presenter sends the code, and onCodeSent
 * starts a 60-second countdown on the send button. The login button validates the number, the code
 * and the agreement box before calling the presenter, whose success callback saves the login info
 * and opens ActMain. WeChat login is started through WxApiHelper and continued in onNewIntent when
 * an intent with a wx_code extra arrives. Validation and status messages appear in a tip line that
 * hides itself after three seconds.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.ixrirel.wine.R;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.app.AppConstants;
import com.ixrirel.wine.model.bean.LoginInfo;
import com.ixrirel.wine.model.bean.WxUserInfo;
import com.ixrirel.wine.presenter.contract.LoginView;
import com.ixrirel.wine.presenter.impl.LoginPresenter;
import com.ixrirel.wine.ui.view.SlideVerifyDialog;
import com.ixrirel.wine.util.ClickUtil;
import com.ixrirel.wine.util.CodeCountDownTimer;
import com.ixrirel.wine.util.PrefUtils;
import com.ixrirel.wine.util.StatusBarHelper;
import com.ixrirel.wine.util.StringUtil;
import com.ixrirel.wine.util.WxApiHelper;
import com.tencent.bugly.beta.Beta;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ActLogin extends BaseActivity<LoginPresenter> implements LoginView{


    // 微信登录
    @BindView(R.id.btn_login_wx)
    TextView mBtnWxLogin;
    @BindView(R.id.ck_protocal)
    AppCompatCheckBox mCkpro;

    // 手机号 重置
    @BindView(R.id.et_mobile)
    EditText editMobile;
    @BindView(R.id.tv_reset)
    Button mTvReset;

    @BindView(R.id.et_vcode)
    EditText editVCode;

    @BindView(R.id.et_inv_code)
    EditText editInvCode;

    // 服务协议
    @BindView(R.id.tv_service_protocal)
    TextView mServiceProtocal;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;

    // 登录按钮
    @BindView(R.id.btn_login)
    Button mBtnLogin;

    @BindView(R.id.tv_err_tip)
    TextView mTvErrTip;

    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Number last read by checkPhone or the login click; the slide-verify callback sends the code
     * to whatever it holds when verification completes.
     */
    private String phone = "";
    /**
     * Kept so onDestroy can cancel the countdown; replaced on every successful send.
     */
    private CodeCountDownTimer codeTimer;

    @Override
    public boolean isLoadingEnabled() {
        return false;
    }

    /**
     * Reads the input into phone and rejects first an empty entry, then one StringUtil.isMobile
     * refuses, each with its own tip message.
     */
    private boolean checkPhone(){
        phone = editMobile.getText().toString();
        if(TextUtils.isEmpty(phone)){
            showError("请输入手机号");
            return false;
        }
        if(!StringUtil.isMobile(phone)){
            showError("手机号输入错误（请输入11位手机号");
            return false;
        }
        return true;
    }

    /**
     * Checks the box itself, not the preference that the box's listener stores.
     */
    private boolean checkAgreement(){
        if(!mCkpro.isChecked()){
            showError("请同意并勾选\"用户服务协议\"和隐私声明");
            return false;
        }
        return true;
    }

    /**
     * Empty hook run at setup and after an OK result for request codes 100 or 101.
     */
    protected void initData(){
    }


    @Override
    protected void injectDependencies(){
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViews(){
        StatusBarHelper.setColor(this, getResources().getColor(R.color.color_mint), 0);

        initData();

        setupListeners();

        // Asks Bugly's Beta module to check for an app upgrade whenever this screen is set up.
        Beta.checkAppUpgrade(false, true);
    }

    private void setupListeners(){
        // 微信登录
        ClickUtil.setOnClick(mBtnWxLogin, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                WxApiHelper.getInstance(mContext).login();
            }
        });

        // 同意协议
        mCkpro.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Persists every toggle of the agreement box.
                PrefUtils.getInstance(mContext).setProtocolAgreed(b);
            }
        });

        // 发送验证码
        ClickUtil.setOnClick(mTvReset, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                hideKeyboard();
                // The slide-verify dialog is only offered for a number that passed checkPhone.
                if(!checkPhone()){
                    return;
                }
                showVerifyDialog();
            }
        });

        // 服务协议
        ClickUtil.setOnClick(mServiceProtocal, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                openServiceAgreement();
            }
        });
        ClickUtil.setOnClick(mTvPrivacy, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
                openPrivacyPolicy();
            }
        });

        // 登录按钮
        RxView.clicks(mBtnLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    // throttleFirst over one second lets the first click through and drops any
                    // within the next second, so a quick double tap sends one login request.
                    @Override
                    public void call(Void aVoid) {
                        hideKeyboard();

                        // Checks run in the order phone, code, agreement; the first failure shows
                        // its tip and stops before any request is made.
                        phone = editMobile.getText().toString();
                        String vcode = editVCode.getText().toString();
                        // The invite code is optional and passed through as typed, possibly empty.
                        String inType = editInvCode.getText().toString();
                        // 校验手机号
                        if(!checkPhone()){
                            return;
                        }
                        if(TextUtils.isEmpty(vcode)){
                            showError("验证码为空，请输入验证码");
                            return;
                        }
                        if(!checkAgreement()){
                            return;
                        }

                        // The loading dialog and beforeRequest come before the request;
                        // showErrorMsg and goToMain are the paths that hide the dialog again.
                        showLoadingDialog("正在登录");
                        beforeRequest();
                        mPresenter.login(phone, vcode, inType);
                    }
                });
    }

    /**
     * Each call starts its own three-second timer, so an earlier timer can hide a newer message
     * early: a tip at 0 s and another at 2 s both vanish at 3 s.
     */
    public void showError(String msg){
        mTvErrTip.setVisibility(View.VISIBLE);
        mTvErrTip.setText(msg);
        //启动计时器

        new CountDownTimer(3 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }
            @Override
            public void onFinish() {
                // The null check covers the view reference being cleared before the timer
                // finishes; INVISIBLE keeps the tip's space in the layout.
                if(mTvErrTip != null){
                    mTvErrTip.setVisibility(View.INVISIBLE);
                }
            }
        }.start();
    }

    /**
     * The dialog's success callback is the only place a code send is requested, using the login
     * code type.
     */
    private void showVerifyDialog(){
        SlideVerifyDialog dialog = new SlideVerifyDialog(mContext,
                new SlideVerifyDialog.SlideVerifyListener() {
                    @Override
                    public void onVerified() {
                        // 验证通过后请求验证码
                        mPresenter.sendVerifyCode(phone, AppConstants.LOGIN_CODE_TYPE);
                    }
                });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 100 || requestCode == 101){
            if(resultCode == RESULT_OK){
                initData();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 微信授权码, handed over by WXEntryActivity
        if (intent.hasExtra("wx_code")) {
            // The presenter turns the code into a login; intents without the extra are ignored.
            mPresenter.wxLogin(intent.getStringExtra("wx_code"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getTitleBarType() {
        return 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the send-button countdown so it no longer drives the button after the screen is
        // gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    // 登录成功后进入主页
    public void goToMain(){
        // Runs app-wide post-login setup, then starts ActMain with login_success set to true and
        // finishes this screen so Back does not return to login.
        hideLoading();
        App.getInstance().initAfterLogin();
        Intent intent = new Intent();
        intent.setClass(this, ActMain.class);
        Bundle b = new Bundle();
        b.putBoolean("login_success", true);
        startActivity(intent.putExtras(b));
        finish();
    }

    /// -------------------------------------------
    /// --------- View responter
    /// -------------------------------------------
    @Override
    public void showLoadingDialog(String msg) {
        // The passed message is ignored; the dialog always shows the login text.
        super.showLoadingDialog("正在登录");
    }

    @Override
    public void onLoginSuccess(LoginInfo loginInfo) {
        // 数据保存
        App.getInstance().saveLoginInfo(loginInfo);
        goToMain();
    }

    @Override
    public void showErrorMsg(String msg){
        super.showErrorMsg(msg);
        // Failed requests also dismiss the loading dialog shown at login.
        hideLoading();
    }

    @Override
    public void onCodeSent() {
        // 请求计时
        codeTimer = new CodeCountDownTimer(mContext, 60 * 1000, 1000,
                mTvReset, 1000);
        // A 60-second countdown in one-second steps runs on the send button.
        codeTimer.start();
        showError("验证码发送成功");
        // The login button is enabled once a code has been sent.
        mBtnLogin.setEnabled(true);
    }

    /**
     * WeChat user info is not used by this screen.
     */
    @Override
    public void onWxUserInfo(WxUserInfo wxUserInfo) {

    }
}
