package com.ixrirel.wine.net;

import static org.junit.Assert.assertEquals;

import com.ixrirel.wine.AppTest;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.model.bean.LoginInfo;
import com.ixrirel.wine.model.bean.UserInfo;
import com.ixrirel.wine.model.bean.WxUserInfo;
import com.ixrirel.wine.presenter.contract.InviteView;
import com.ixrirel.wine.presenter.contract.LoginView;
import com.ixrirel.wine.presenter.impl.InvitePresenter;
import com.ixrirel.wine.presenter.impl.LoginPresenter;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

/** The app's presenters over RetrofitHelper (from the app component) against the stand-in server. */
public class NetworkTest extends AppTest {

    /** Every host the app's OkHttp client routes a request to (it asks the default ProxySelector). */
    private static final Set<String> HOSTS = ConcurrentHashMap.newKeySet();

    static {
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                HOSTS.add(uri.getHost());
                return system.select(uri);
            }

            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** A screen as the presenters see it: records what reaches it. */
    static class Screen implements LoginView, InviteView {
        final List<Object> got = new ArrayList<>();
        @Override public void showError(String msg) { got.add(msg); }
        @Override public void showToast(String msg) { got.add(msg); }
        @Override public void showMessage(String msg) { got.add(msg); }
        @Override public void dismissLoading() { }
        @Override public void onCodeSent() { got.add("sent"); }
        @Override public void onLoginSuccess(LoginInfo info) { got.add(info); }
        @Override public void onWxUserInfo(WxUserInfo info) { got.add(info); }
        @Override public void showUserInfo(Object info) { got.add(info); }

        Object answer(Runnable call) {
            got.clear();
            call.run();
            waitFor(() -> !got.isEmpty());
            return got.get(0);
        }
    }

    @Test
    public void codeLogsInItsPhoneOnlyAndErrorsComeBackAsText() {
        HOSTS.clear();
        Screen screen = new Screen();
        LoginPresenter login = new LoginPresenter(App.getAppComponent().retrofitHelper(), App.getAppComponent().realmHelper());
        InvitePresenter info = new InvitePresenter(App.getAppComponent().retrofitHelper(), App.getAppComponent().realmHelper());
        login.attachView(screen);
        info.attachView(screen);

        assertEquals("sent", screen.answer(() -> login.sendVerifyCode("13900040101", "0")));
        String code = SERVER.lastCode("13900040101");
        assertEquals("验证码错误", screen.answer(() -> login.login("13900040102", code, "")));
        assertEquals("手机号不能为空", screen.answer(() -> login.sendVerifyCode("", "0")));
        assertEquals("401", screen.answer(info::getUserInfo));

        LoginInfo loggedIn = (LoginInfo) screen.answer(() -> login.login("13900040101", code, ""));
        assertEquals("13900040101", loggedIn.getShopInfo().getPhone());
        App.getInstance().saveLoginInfo(loggedIn);
        assertEquals("13900040101", ((UserInfo) screen.answer(info::getUserInfo)).getMobile());

        // The WeChat API calls go where AppConstants.WX_API_URL points (here: the stand-in server).
        assertEquals("微信用户", ((WxUserInfo) screen.answer(() -> login.wxLogin("wx-code"))).getNickname());
        assertEquals(Collections.singleton("localhost"), HOSTS);
    }
}
