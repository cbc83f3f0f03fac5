package com.ixrirel.wine.app;

import com.ixrirel.wine.R;
import com.ixrirel.wine.model.bean.CommonBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * App-wide settings. The server addresses come from system properties so that a run can point
 * them at the stub server on this machine.
 */
public class AppConstants {

    public static final String BASE_URL = System.getProperty("wine.base.url", "http://localhost:8080/");

    public static final String WX_API_URL = System.getProperty("wine.wx.url", "https://api.weixin.qq.com/");

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";

    /** Directory of the OkHttp response cache. */
    public static final String CACHE_DIR = System.getProperty("java.io.tmpdir") + File.separator + "wine_http_cache";

    /** The app's URL scheme (wine://wap/html?id=..) and its mark in the WebView user agent. */
    public static final String APP_IDENTIFIER = "wine";

    public static final String USER_AGENT_SUFFIX = APP_IDENTIFIER;

    /** SMS code type of the login screen. */
    public static final String LOGIN_CODE_TYPE = "0";

    /** The bottom tabs of FragmentMain: title (key) and icon selector (res). */
    public static ArrayList<CommonBean> getMainTabs() {
        ArrayList<CommonBean> tabs = new ArrayList<>();
        tabs.add(new CommonBean("商城", R.drawable.tab0_selector));
        tabs.add(new CommonBean("首页", R.drawable.tab1_selector));
        tabs.add(new CommonBean("我的", R.drawable.tab2_selector));
        return tabs;
    }

    /** Rows of a CommonListFragment page; no page has fixed rows yet. */
    public static List<CommonBean> getDataList(int fromType) {
        return new ArrayList<>();
    }
}
