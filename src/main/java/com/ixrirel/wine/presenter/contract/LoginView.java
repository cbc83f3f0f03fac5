package com.ixrirel.wine.presenter.contract;

import com.ixrirel.wine.base.BaseView;
import com.ixrirel.wine.model.bean.LoginInfo;
import com.ixrirel.wine.model.bean.WxUserInfo;

/**
 * Login callbacks. ActLogin, ActMain and ActSplash each implement only part of them, so those
 * have empty default bodies.
 */
public interface LoginView extends BaseView {

    default void onLoginSuccess(LoginInfo loginInfo) {
    }

    default void onCodeSent() {
    }

    default void onLoginInfo(LoginInfo info) {
    }

    default void onLoginEmpty() {
    }

    void onWxUserInfo(WxUserInfo wxUserInfo);
}
