package com.ixrirel.wine.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixrirel.wine.di.component.AppComponent;
import com.ixrirel.wine.di.component.DaggerAppComponent;
import com.ixrirel.wine.di.module.AppModule;
import com.ixrirel.wine.model.bean.LoginInfo;

/**
 * The application: builds the app component and keeps the login info (token, shop, menu) as JSON
 * in SharedPreferences.
 */
public class App extends Application {
    private static final String PREFS = "app_login";
    private static final String KEY_LOGIN_INFO = "login_info";

    private static App instance;
    private static AppComponent appComponent;
    private LoginInfo loginInfo;

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored login, or null when nobody is logged in. */
    public LoginInfo getLoginInfo() {
        if (loginInfo == null) {
            loginInfo = new Gson().fromJson(prefs().getString(KEY_LOGIN_INFO, null), LoginInfo.class);
        }
        return loginInfo;
    }

    public void saveLoginInfo(LoginInfo info) {
        loginInfo = info;
        prefs().edit().putString(KEY_LOGIN_INFO, new Gson().toJson(info)).apply();
    }

    public void clearLoginInfo() {
        loginInfo = null;
        prefs().edit().remove(KEY_LOGIN_INFO).apply();
    }

    /** The app token sent as the "token" header; "" when logged out. */
    public String getToken() {
        LoginInfo info = getLoginInfo();
        return info == null || info.getAppToken() == null ? "" : info.getAppToken();
    }

    // The token and the user info live in the one stored LoginInfo, so both clears drop it.
    public void clearToken() {
        clearLoginInfo();
    }

    public void clearUserInfo() {
        clearLoginInfo();
    }

    /** Hook run after a login; saveLoginInfo already holds everything the app needs. */
    public void initAfterLogin() {
    }

    /** Called when ActMain switches tabs on a broadcast; nothing app-wide depends on the tab. */
    public void onTabChanged() {
    }
}
