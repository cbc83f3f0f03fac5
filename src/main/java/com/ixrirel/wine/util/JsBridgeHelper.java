/*
 * Bridge between web pages and native features: each name in HANDLERS is registered on the
 * BridgeWebView and routed to handle(), which parses the JSON data into Params where a case needs
 * it. Location and ad calls receive the JS callback and answer it themselves. Scan and openPage
 * store the callback, and the host activity later fetches it through the getters to answer with
 * the activity result. The remaining calls only start an activity, send a broadcast or finish the
 * page.
 */
package com.ixrirel.wine.util;

import android.app.Activity;
import android.content.Intent;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.ixrirel.wine.ui.custom.activity.ActBuyStock;
import com.ixrirel.wine.ui.custom.activity.ActHtml;
import com.ixrirel.wine.util.ad.AdLoader;
import com.ixrirel.wine.util.location.LocationService;

/**
 * Registers the native handlers the web pages call through the JS bridge and keeps the callbacks
 * the host answers from onActivityResult: 301 scan, 302 result of an opened page. ActBuyStock is
 * started for 305, which makes ActHtml finish.
 */
public class JsBridgeHelper {
    private static final String[] HANDLERS = {"scan", "getLocation", "showVideoAd", "showRewardAd",
            "openPage", "switchTab", "buyStock", "closePage"};

    private Activity activity;
    private BridgeWebView webView;
    private CallBackFunction scanCallback;
    private CallBackFunction resultCallback;

    /** Handler data, JSON: {"url","title"} for openPage, {"tab"} for switchTab, {"codeId","orientation"} for the ads. */
    static class Params {
        String url;
        String title;
        String codeId;
        int orientation = 1; // vertical
        int tab;
    }

    public JsBridgeHelper(Activity activity, BridgeWebView webView) {
        this.activity = activity;
        this.webView = webView;
        // The loop variable is final, so each anonymous handler keeps the name it was registered
        // under.
        for (final String name : HANDLERS) {
            webView.registerHandler(name, new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    handle(name, data, function);
                }
            });
        }
    }

    private void handle(String name, String data, CallBackFunction function) {
        Params p;
        // Every name in HANDLERS has a case, and data is parsed only in the cases that read it.
        switch (name) {
            case "scan":
                // Only the latest scan callback is kept; a second scan before the first result
                // overwrites it.
                scanCallback = function;
                new PermissionUtil(activity).requestPermission(activity, 301, "扫一扫");
                break;
            case "getLocation":
                new LocationService(activity).requestLocation(function);
                break;
            case "showVideoAd":
                // Gson runs Params' no-arg constructor, so keys missing from the JSON keep their
                // initial values and orientation stays 1 when the page omits it.
                p = new Gson().fromJson(data, Params.class);
                new AdLoader(activity, webView).loadFullScreenVideoAd(p.codeId, p.orientation, function);
                break;
            case "showRewardAd":
                p = new Gson().fromJson(data, Params.class);
                new AdLoader(activity, webView).loadRewardVideoAd(p.codeId, p.orientation, function);
                break;
            case "openPage":
                p = new Gson().fromJson(data, Params.class);
                resultCallback = function;
                activity.startActivityForResult(new Intent(activity, ActHtml.class)
                        .putExtra("URL", p.url).putExtra("Title", p.title), 302);
                break;
            case "switchTab":
                p = new Gson().fromJson(data, Params.class);
                // A missing tab key leaves tab at 0.
                activity.sendBroadcast(new Intent("com.ixrirel.wine.TAB").putExtra("tab", p.tab));
                break;
            case "buyStock":
                // No callback is kept for buyStock, and its data is ignored.
                activity.startActivityForResult(new Intent(activity, ActBuyStock.class), 305);
                break;
            case "closePage":
                // A page opened for 302 closes with RESULT_OK, which its opener answers as success.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
    }

    /**
     * Null until the page has called scan at least once.
     */
    public CallBackFunction getScanCallback() {
        return scanCallback;
    }

    public CallBackFunction getResultCallback() {
        return resultCallback;
    }

    /** Same callback as getResultCallback (FragmentHtml's name). */
    public CallBackFunction getCallback() {
        return resultCallback;
    }
}
