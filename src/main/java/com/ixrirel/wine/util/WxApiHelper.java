package com.ixrirel.wine.util;

import android.content.Context;

import com.ixrirel.wine.app.AppConstants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * One registered WeChat API per process: WeChat login (SendAuth) and the api that sends PayReq.
 */
public class WxApiHelper {

    private static WxApiHelper instance;

    private Context context;
    private IWXAPI api;

    private WxApiHelper(Context context) {
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, AppConstants.WX_APP_ID, true);
        api.registerApp(AppConstants.WX_APP_ID);
    }

    public static synchronized WxApiHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WxApiHelper(context);
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * Asks WeChat for an auth code; WeChat answers through wxapi.WXEntryActivity.
     */
    public void login() {
        if (!api.isWXAppInstalled()) {
            new ToastUtil(context).show("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }
}
