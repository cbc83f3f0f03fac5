/*
 * Runs the password flows against a PasswordView using numbered steps. Each successful request is
 * reported through onStepChanged with a fixed number, and each nonzero response code goes to
 * onError with the server msg. sendVerifyCode handles the CommonResponse from getVCode inline.
 * checkVerifyCode, resetPassword and changePassword share the private request helper, which binds
 * a step number to an observable of the raw CommonHttpRsp. The presenter holds no flow state, so
 * the screen must call the steps in order and keep the phone between them.
 */
package com.ixrirel.wine.presenter.impl;

import com.ixrirel.wine.base.BasePresenter;
import com.ixrirel.wine.base.Presenter;
import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.CommonHttpRsp;
import com.ixrirel.wine.model.http.CommonResponse;
import com.ixrirel.wine.model.http.RetrofitHelper;
import com.ixrirel.wine.presenter.contract.PasswordView;
import com.ixrirel.wine.subscriber.BaseSubscriber;
import com.ixrirel.wine.util.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Forgot-password steps (code, check, reset) and the password change of a logged-in user. Each
 * success reports its step through onStepChanged. The RealmHelper argument is not kept.
 */
public class PasswordPresenter extends BasePresenter<PasswordView> implements Presenter<PasswordView> {

    private RetrofitHelper retrofitHelper;

    public PasswordPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    public void sendVerifyCode(String phone, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        addSubscription(retrofitHelper.getVCode(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<CommonResponse>(view) {
                    @Override
                    protected void handleResult(CommonResponse result) {
                        if (result.getCode() == 0) {
                            view.onStepChanged(1);
                        } else {
                            view.onError(result.getMsg());
                        }
                    }
                })
        );
    }

    public void resendVerifyCode(String phone, String type) {
        // Same request and handler as sendVerifyCode, so a successful resend also reports step 1.
        sendVerifyCode(phone, type);
    }

    public void checkVerifyCode(String phone, String code, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("type", type);
        request(retrofitHelper.checkVCode(params), 2);
    }

    /**
     * Forgot flow: the phone was verified by checkVerifyCode.
     */
    public void resetPassword(String phone, String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", pwd);
        // resetPassword and changePassword call the same changePwd endpoint. They differ only in
        // whether phone is sent, and both report step 3.
        request(retrofitHelper.changePwd(params), 3);
    }

    /**
     * Change flow: the user is known by the login token.
     */
    public void changePassword(String pwd) {
        Map<String, String> params = new HashMap<>();
        params.put("password", pwd);
        request(retrofitHelper.changePwd(params), 3);
    }

    /**
     * With the raw CommonHttpRsp type, the explicit type witness on applySchedulers keeps the
     * stream typed as Observable<CommonHttpRsp>. step is final so the anonymous subscriber can
     * read it. Example: request(checkVCode(...), 2) with a response code of 0 calls
     * onStepChanged(2).
     */
    private void request(Observable<CommonHttpRsp> observable, final int step) {
        addSubscription(observable
                .compose(RxSchedulers.<CommonHttpRsp>applySchedulers())
                .subscribe(new BaseSubscriber<CommonHttpRsp>(view) {
                    @Override
                    protected void handleResult(CommonHttpRsp result) {
                        if (result.getCode() == 0) {
                            view.onStepChanged(step);
                        } else {
                            view.onError(result.getMsg());
                        }
                    }
                })
        );
    }
}
