/*
 * Backs the login screens: each public method builds a string map of request fields, runs the call
 * through RxSchedulers and reports to the LoginView from a BaseSubscriber registered with
 * addSubscription. sendVerifyCode checks the raw response code itself, and login relies on
 * RxSchedulers.handleResult to unwrap a LoginInfo. wxLogin chains two WeChat requests, where the
 * second needs the token returned by the first. Apart from the stored RetrofitHelper, no state is
 * shared between calls.
 */
package com.ixrirel.wine.presenter.impl;

import com.ixrirel.wine.app.AppConstants;
import com.ixrirel.wine.base.BasePresenter;
import com.ixrirel.wine.base.Presenter;
import com.ixrirel.wine.model.bean.LoginInfo;
import com.ixrirel.wine.model.bean.WxAccessToken;
import com.ixrirel.wine.model.bean.WxUserInfo;
import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.CommonResponse;
import com.ixrirel.wine.model.http.RetrofitHelper;
import com.ixrirel.wine.presenter.contract.LoginView;
import com.ixrirel.wine.subscriber.BaseSubscriber;
import com.ixrirel.wine.util.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * SMS code and phone login, and the WeChat user info for a WeChat auth code. The RealmHelper
 * argument is not kept.
 */
public class LoginPresenter extends BasePresenter<LoginView> implements Presenter<LoginView> {

    private RetrofitHelper retrofitHelper;

    public LoginPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * phone and type go to the server exactly as given; no format or emptiness check happens here.
     */
    public void sendVerifyCode(String phone, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        // getVCode answers a plain CommonResponse, so the code is checked here.
        addSubscription(retrofitHelper.getVCode(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<CommonResponse>(view) {
                    @Override
                    protected void handleResult(CommonResponse result) {
                        // Any nonzero code counts as failure, and the server msg is shown through
                        // showError instead of a step callback.
                        if (result.getCode() == 0) {
                            view.onCodeSent();
                        } else {
                            view.showError(result.getMsg());
                        }
                    }
                })
        );
    }

    public void login(String phone, String code, String inviteCode) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // inviteCode is added exactly as given, with no check for null or empty.
        params.put("inviteCode", inviteCode);
        addSubscription(retrofitHelper.doLogin2(params)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new BaseSubscriber<LoginInfo>(view) {
                    @Override
                    protected void handleResult(LoginInfo result) {
                        view.onLoginSuccess(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first, so the base error handling still happens
                        // before the dialog is closed.
                        super.onError(t);
                        // Closes the "正在登录" dialog so a failed login can be retried.
                        view.dismissLoading();
                    }
                })
        );
    }

    /**
     * Exchanges the auth code from WXEntryActivity for an access token, then loads the user info.
     */
    public void wxLogin(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", AppConstants.WX_APP_ID);
        params.put("secret", AppConstants.WX_APP_SECRET);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        // The WeChat replies carry no CommonHttpRsp envelope, so handleResult is not composed
        // here. applySchedulers is composed after flatMap, which makes it apply to the combined
        // two-step stream.
        addSubscription(retrofitHelper.wxAccessToken(params)
                .flatMap(new Func1<WxAccessToken, Observable<WxUserInfo>>() {
                    @Override
                    public Observable<WxUserInfo> call(WxAccessToken token) {
                        // Example: a token whose accessToken and openid are A and O becomes the
                        // user info query access_token=A, openid=O. This inner map shadows the
                        // outer params.
                        Map<String, String> params = new HashMap<>();
                        params.put("access_token", token.getAccessToken());
                        params.put("openid", token.getOpenid());
                        return retrofitHelper.wxUserInfo(params);
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<WxUserInfo>(view) {
                    @Override
                    protected void handleResult(WxUserInfo result) {
                        // An error in either request ends the chain before this point, so
                        // onWxUserInfo only ever receives a loaded user.
                        view.onWxUserInfo(result);
                    }
                })
        );
    }
}
