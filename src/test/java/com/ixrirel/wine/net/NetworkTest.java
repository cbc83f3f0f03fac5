/*
 * Calls LoginPresenter and InvitePresenter, built from the app component's RetrofitHelper and
 * RealmHelper, and checks what each request delivers to a recording Screen. It also checks how
 * ParamUtil signs query pairs and how a NavBar survives a Parcel. A default ProxySelector
 * installed in the static block records every host the HTTP client asks about, so the first test
 * can show that every call went to localhost. Screen.answer clears its list, runs one presenter
 * call and waits for the first callback, so calls are checked one at a time.
 */
package com.ixrirel.wine.net;

import static org.junit.Assert.assertEquals;

import com.ixrirel.wine.AppTest;
import com.ixrirel.wine.app.App;
import android.os.Parcel;

import com.google.gson.Gson;
import com.ixrirel.wine.model.bean.LoginInfo;
import com.ixrirel.wine.model.bean.NavBar;
import com.ixrirel.wine.model.bean.UserInfo;
import com.ixrirel.wine.model.bean.WxUserInfo;
import com.ixrirel.wine.model.http.ParamUtil;
import com.ixrirel.wine.presenter.contract.InviteView;
import com.ixrirel.wine.presenter.contract.LoginView;
import com.ixrirel.wine.presenter.impl.InvitePresenter;
import com.ixrirel.wine.presenter.impl.LoginPresenter;
import com.ixrirel.wine.util.SignUtil;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

/** The app's presenters over RetrofitHelper (from the app component) against the stand-in server. */
public class NetworkTest extends AppTest {

    /** Every host the app's OkHttp client routes a request to (it asks the default ProxySelector). */
    private static final Set<String> HOSTS = ConcurrentHashMap.newKeySet();

    static {
        // The previous selector is kept and asked for the actual proxies, so routing is unchanged
        // and the wrapper only records hosts.
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                HOSTS.add(uri.getHost());
                return system.select(uri);
            }

            // Connection failures are ignored here, so a failed request is seen only through the
            // presenter's callbacks.
            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** A screen as the presenters see it: records what reaches it. */
    static class Screen implements LoginView, InviteView {
        /**
         * Every callback value is kept in arrival order; answer reads only the first.
         */
        final List<Object> got = new ArrayList<>();
        @Override public void showError(String msg) { got.add(msg); }
        @Override public void showToast(String msg) { got.add(msg); }
        @Override public void showMessage(String msg) { got.add(msg); }
        /**
         * dismissLoading is not recorded, so it never counts as an answer.
         */
        @Override public void dismissLoading() { }
        @Override public void onCodeSent() { got.add("sent"); }
        @Override public void onLoginSuccess(LoginInfo info) { got.add(info); }
        @Override public void onWxUserInfo(WxUserInfo info) { got.add(info); }
        @Override public void showUserInfo(Object info) { got.add(info); }

        Object answer(Runnable call) {
            got.clear();
            call.run();
            // Waiting on a non-empty list makes answer return the first callback, whether error
            // text or a result object.
            waitFor(() -> !got.isEmpty());
            return got.get(0);
        }
    }

    @Test
    public void codeLogsInItsPhoneOnlyAndErrorsComeBackAsText() {
        // HOSTS is static and fills from any test, so it is cleared before the calls this test
        // checks.
        HOSTS.clear();
        Screen screen = new Screen();
        LoginPresenter login = new LoginPresenter(App.getAppComponent().retrofitHelper(), App.getAppComponent().realmHelper());
        InvitePresenter info = new InvitePresenter(App.getAppComponent().retrofitHelper(), App.getAppComponent().realmHelper());
        login.attachView(screen);
        info.attachView(screen);

        assertEquals("sent", screen.answer(() -> login.sendVerifyCode("13900040101", "0")));
        String code = SERVER.lastCode("13900040101");
        // The code issued for ...0101 is used with ...0102 and is rejected, showing that a code
        // only logs in the number it was sent to.
        assertEquals("验证码错误", screen.answer(() -> login.login("13900040102", code, "")));
        assertEquals("手机号不能为空", screen.answer(() -> login.sendVerifyCode("", "0")));
        // With no saved login, the user-info request comes back as the text "401" through the
        // error callback.
        assertEquals("401", screen.answer(info::getUserInfo));

        LoginInfo loggedIn = (LoginInfo) screen.answer(() -> login.login("13900040101", code, ""));
        assertEquals("13900040101", loggedIn.getShopInfo().getPhone());
        // Saving the login info lets the next getUserInfo use its token, so it now returns the
        // UserInfo for that number.
        App.getInstance().saveLoginInfo(loggedIn);
        assertEquals("13900040101", ((UserInfo) screen.answer(info::getUserInfo)).getMobile());

        // The WeChat API calls go where AppConstants.WX_API_URL points (here: the stand-in server).
        assertEquals("微信用户", ((WxUserInfo) screen.answer(() -> login.wxLogin("wx-code"))).getNickname());
        assertEquals(Collections.singleton("localhost"), HOSTS);
    }

    /** The caller's pairs go out with the nonce and timestamp, all of them under the sign. */
    @Test
    public void paramsAreSentAndSigned() throws Exception {
        Map<String, Object> pairs = new TreeMap<>();
        // The query string is split into pairs and put in a TreeMap, so the keys come out sorted;
        // this assumes no value contains '=' or '&'.
        for (String pair : ParamUtil.getParam4Url("num=3&id=7").split("&")) {
            pairs.put(pair.split("=")[0], pair.split("=")[1]);
        }
        assertEquals(Arrays.asList("id", "nonceStr", "num", "sign", "timeStamp"), new ArrayList<>(pairs.keySet()));
        assertEquals("3", pairs.get("num"));
        Object sign = pairs.remove("sign");
        // The sign is removed, then recomputed by SignUtil over the remaining four pairs and
        // compared with the one sent.
        assertEquals(SignUtil.getSign(new HashMap<>(pairs)), sign);
    }

    /** A nav bar read from the server survives a parcel (intent extras, saved state), its config included. */
    @Test
    public void navBarSurvivesAParcel() {
        NavBar bar = new Gson().fromJson("{\"navBarConfig\":{\"line\":2,\"showPicPerLine\":4},\"linkUrl\":\"https://pages.shop.example\"}", NavBar.class);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(bar, 0);
        // The parcel must be rewound to position 0 before reading, or the read starts past the
        // written data.
        parcel.setDataPosition(0);
        NavBar back = parcel.readParcelable(NavBar.class.getClassLoader());
        assertEquals(2, back.navBarConfig.line);
        assertEquals(4, back.navBarConfig.showPicPerLine);
        assertEquals("https://pages.shop.example", back.linkUrl);
    }
}
