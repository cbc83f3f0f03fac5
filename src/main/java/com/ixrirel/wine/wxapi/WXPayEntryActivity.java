/*
 * Receives WeChat's answers for this app and rebroadcasts payment results; the activity shows
 * nothing and closes once each answer is handled.
 */
package com.ixrirel.wine.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrirel.wine.util.WxApiHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat Pay callback: passes the pay result on as broadcast "com.ixrirel.wine.WxPay" with int
 * extra "errCode" (0 success), read by ActBuyStock and FragmentHtml.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiHelper.getInstance(this).getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest answer delivered to an already running instance.
        setIntent(intent);
        WxApiHelper.getInstance(this).getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are broadcast; any other type just closes the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("com.ixrirel.wine.WxPay");
            // The code is passed on unchanged, so failures and user cancels reach receivers as
            // non-zero values too.
            intent.putExtra("errCode", resp.errCode);
            sendBroadcast(intent);
        }
        finish();
    }
}
