/*
 * Receives WeChat's answers to requests sent through the shared WxApiHelper api and forwards a
 * successful login code; the activity shows nothing and closes after each answer.
 */
package com.ixrirel.wine.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrirel.wine.ui.custom.activity.ActLogin;
import com.ixrirel.wine.util.WxApiHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat login callback: an accepted auth code goes back to ActLogin (onNewIntent), whose
 * LoginPresenter loads the WeChat user info.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads WeChat's extras from the launching intent and calls back onReq or
        // onResp on this activity.
        WxApiHelper.getInstance(this).getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest answer, not the one
        // that first created the activity.
        setIntent(intent);
        WxApiHelper.getInstance(this).getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied logins and other response types are dropped without notice.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(this, ActLogin.class);
            // CLEAR_TOP with SINGLE_TOP reuses a running ActLogin instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("wx_code", ((SendAuth.Resp) resp).code);
            startActivity(intent);
        }
        finish();
    }
}
