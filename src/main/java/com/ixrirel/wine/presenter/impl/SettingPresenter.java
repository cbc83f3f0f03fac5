/*
 * Binds a phone in two stages against a BindPhoneView. sendVerifyCode shows loading and asks
 * checkUser about the phone, and only on code 0 calls back the view. The view then triggers
 * sendCode, which requests the SMS through getVCode; on success it dismisses the loading and shows
 * a toast. Both requests build their phone/type map through params.
 */
package com.ixrirel.wine.presenter.impl;

import com.ixrirel.wine.base.BasePresenter;
import com.ixrirel.wine.base.Presenter;
import com.ixrirel.wine.model.db.RealmHelper;
import com.ixrirel.wine.model.http.CommonHttpRsp;
import com.ixrirel.wine.model.http.CommonResponse;
import com.ixrirel.wine.model.http.RetrofitHelper;
import com.ixrirel.wine.presenter.contract.BindPhoneView;
import com.ixrirel.wine.subscriber.BaseSubscriber;
import com.ixrirel.wine.util.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Phone binding code: sendVerifyCode checks the phone, then the view calls sendCode to send the
 * SMS. ActSetting holds it without calling it. The RealmHelper argument is not kept.
 */
public class SettingPresenter extends BasePresenter<BindPhoneView> implements Presenter<BindPhoneView> {

    private RetrofitHelper retrofitHelper;

    public SettingPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    public void sendVerifyCode(String phone, String type) {
        // In this class, only the success branch of sendCode dismisses this loading; failures are
        // routed to view.onError.
        view.showLoading("");
        addSubscription(retrofitHelper.checkUser(params(phone, type))
                .compose(RxSchedulers.<CommonHttpRsp>applySchedulers())
                .subscribe(new BaseSubscriber<CommonHttpRsp>(view) {
                    @Override
                    protected void handleResult(CommonHttpRsp result) {
                        // A nonzero code means the phone failed the check, so no SMS request is
                        // made.
                        if (result.getCode() == 0) {
                            view.sendVerifyCode();
                        } else {
                            view.onError(result.getMsg());
                        }
                    }
                })
        );
    }

    public void sendCode(String phone, String type) {
        addSubscription(retrofitHelper.getVCode(params(phone, type))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseSubscriber<CommonResponse>(view) {
                    @Override
                    protected void handleResult(CommonResponse result) {
                        if (result.getCode() == 0) {
                            view.dismissLoading();
                            view.showToast("验证码发送成功");
                        } else {
                            view.onError(result.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * Builds a fresh map on every call, so the two requests never share or alter each other's
     * parameters.
     */
    private Map<String, String> params(String phone, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        return params;
    }
}
