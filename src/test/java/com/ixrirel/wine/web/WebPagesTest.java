package com.ixrirel.wine.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.ixrirel.wine.AppTest;
import com.ixrirel.wine.R;
import com.ixrirel.wine.ui.custom.activity.ActBuyStock;
import com.ixrirel.wine.ui.custom.activity.ActHtml;
import com.ixrirel.wine.ui.custom.activity.ActMain;
import com.ixrirel.wine.util.PermissionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import scanner.ScanActivity;

public class WebPagesTest extends AppTest {

    /**
     * Runs everything posted to the main looper, so callbacks and replies are in place before the
     * caller asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen for the intent and waits until its page is loading. */
    private static ActHtml open(Intent intent) {
        ActHtml act = Robolectric.buildActivity(ActHtml.class, intent).setup().get();
        BridgeWebView web = act.findViewById(R.id.web_view);
        // The screen counts as ready once the WebView has been asked to load any URL; waitFor
        // polls until that happens.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return act;
    }

    private static String title(Activity act) {
        return ((TextView) act.findViewById(R.id.base_title)).getText().toString();
    }

    /** What the page's callback receives, as the bridge hands it to the page. */
    private static String reply(BridgeWebView web, String handler, String id) {
        ((BridgeWebView.JsBridge) shadowOf(web).getJavascriptInterface("_bridge")).call(handler, "", id);
        // idle lets handler work posted to the main looper finish before the last evaluated script
        // is read.
        idle();
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    /** The page gets the location only when the user allows it, this once; a confirm left by back answers cancel. */
    private static void assertPageAsksTheUser(BridgeWebView web) {
        List<String> answers = new ArrayList<>();
        // Asking for the location must not answer at once; answers stays empty until the dialog's
        // positive button is pressed.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://pages.shop.example",
                (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
        assertTrue(answers.isEmpty());
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The callback gets the origin, allow set to true and retain set to false, so the grant
        // holds for this request only.
        assertEquals("[https://pages.shop.example true false]", answers.toString());
        // A JsResult with no receiver is enough here, because only its shadow's cancelled flag is
        // checked.
        JsResult confirm = new JsResult(null);
        shadowOf(web).getWebChromeClient().onJsConfirm(web, "", "确定?", confirm);
        // Backing out of the confirm dialog must cancel the result.
        latestDialog().onBackPressed();
        idle();
        assertTrue(shadowOf(confirm).wasCancelled());
    }

    /** The page's scan: the scanner opens on the host screen and the scanned text goes back to the page's callback. */
    private static void assertScanAnswers(Activity host, BridgeWebView web, String text) {
        // CAMERA is granted first, so the scan handler can open the scanner without asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        reply(web, "scan", "cb1");
        Intent scan = nextStarted(host);
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner's result carries the text in codedContent; the host passes it on as the
        // reply to callback cb1, in the exact script checked below.
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", text));
        idle();
        assertEquals("WebViewJavascriptBridge._reply(\"cb1\",\"" + text + "\")", shadowOf(web).getLastEvaluatedJavascript());
    }

    /** The page's file input, as WebView hands it to the app; what the page receives goes to files. */
    private static void choose(BridgeWebView web, List<String> files) {
        // Each answer is stored as Arrays.toString of the URIs, so an answer of null shows up in
        // files as the string null.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> files.add(Arrays.toString(uris)),
                new WebChromeClient.FileChooserParams() {
                    @Override public int getMode() { return MODE_OPEN; }
                    @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
                    @Override public boolean isCaptureEnabled() { return false; }
                    @Override public CharSequence getTitle() { return null; }
                    @Override public String getFilenameHint() { return null; }
                    @Override public Intent createIntent() { return null; }
                });
    }

    /** The user answers the camera permission request that the page's file input raised. */
    private static void answerCamera(ActHtml act, int answer) {
        // One answer for each camera permission, all set to the same value.
        int[] answers = new int[PermissionUtil.CAMERA_PERMISSIONS.length];
        Arrays.fill(answers, answer);
        // Checks that the file input really requested the camera permissions before the answer is
        // delivered.
        assertEquals(PermissionUtil.CAMERA_REQUEST_CODE, shadowOf(act).getLastRequestedPermission().requestCode);
        act.onRequestPermissionsResult(PermissionUtil.CAMERA_REQUEST_CODE, PermissionUtil.CAMERA_PERMISSIONS, answers);
        idle();
    }

    @Test
    public void agreementLinkOpensItsPageAndBackGoesBackInIt() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("wine://wap/html?id=1"));
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(ActHtml.class.getName(), found.activityInfo.name);
        // setClassName makes the resolved component explicit, as the system would when it starts
        // the activity.
        ActHtml act = open(link.setClassName(found.activityInfo.packageName, found.activityInfo.name));
        BridgeWebView web = act.findViewById(R.id.web_view);
        assertEquals("用户服务协议", title(act));
        // id=1 selects the agreement page and its title; id=2 below selects the privacy title.
        assertEquals("https://assets.shop.example/hybrid/html/register_service.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("隐私声明", title(open(new Intent(Intent.ACTION_VIEW, Uri.parse("wine://wap/html?id=2")))));

        // back goes back in the page first, then leaves
        shadowOf(web).pushEntryToHistory("https://assets.shop.example/hybrid/html/register_service.html");
        shadowOf(web).pushEntryToHistory("https://assets.shop.example/hybrid/html/next.html");
        // With history available, the back button calls goBack once and keeps the screen open.
        act.findViewById(R.id.base_back).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(act.isFinishing());

        // a child answering 305 (bought) closes the web stack
        reply(web, "buyStock", "");
        Intent buy = nextStarted(act);
        assertEquals(ActBuyStock.class.getName(), buy.getComponent().getClassName());
        shadowOf(act).receiveResult(buy, 305, null);
        assertTrue(act.isFinishing());
        assertEquals(305, shadowOf(act).getResultCode());
    }

    @Test
    public void pageHandlersAndLinksAnswer() {
        ActHtml act = open(new Intent(RuntimeEnvironment.getApplication(), ActHtml.class)
                .putExtra("URL", "https://pages.shop.example/pages/wineCellar/wineCellar").putExtra("Title", "我的酒窖"));
        BridgeWebView web = act.findViewById(R.id.web_view);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        assertPageAsksTheUser(web);

        assertScanAnswers(act, web, "W-42");

        // location: refused asks for the permission, allowed answers with the location
        reply(web, "getLocation", "cb2");
        // The first getLocation call has no location permission, so it requests permissions;
        // refusing them all shows the dialog asking the user to turn location on.
        String[] asked = shadowOf(act).getLastRequestedPermission().requestedPermissions;
        int[] refused = new int[asked.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        act.onRequestPermissionsResult(shadowOf(act).getLastRequestedPermission().requestCode, asked, refused);
        assertTrue(texts(latestDialog().getWindow().getDecorView()).contains("请打开定位权限"));
        // Granting these four permissions lets the second call get as far as reading the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The property supplies the location the handler reports: latitude and longitude, then the
        // address parts, ending with the full address.
        System.setProperty("wine.location", "30.5,114.3,中国,湖北省,武汉市,武昌区,中山路,1号,站,武汉市武昌区中山路1号");
        // The finally block clears the property, so no later test sees it.
        try {
            String answer = reply(web, "getLocation", "cb3");
            // The answer is JSON inside a JavaScript string, which is why the quotes around code 0
            // are escaped.
            assertTrue(answer, answer.contains("cb3") && answer.contains("武汉市武昌区中山路1号")
                    && answer.contains("\\\"code\\\":\\\"0\\\""));
        } finally {
            System.clearProperty("wine.location");
        }

        // links: WeChat is not installed here; tel: goes to the phone's dialer
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        // The client takes the weixin link itself and, since no WeChat app is resolvable, only
        // shows a toast.
        idle();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // A dialer entry registered on the shadow package manager makes the tel: view intent
        // resolvable, so the client starts it.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:4000000000")), dialer);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000"));
        Intent dial = nextStarted(act);
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void pageOpensPagesSwitchesTabsAndPlaysVideoAds() {
        ActHtml act = open(new Intent(RuntimeEnvironment.getApplication(), ActHtml.class)
                .putExtra("URL", "https://pages.shop.example/pages/wineRecord/wineRecord"));
        BridgeWebView web = act.findViewById(R.id.web_view);
        BridgeWebView.JsBridge bridge = (BridgeWebView.JsBridge) shadowOf(web).getJavascriptInterface("_bridge");

        // a page opened for a result answers success when it closes itself, error when left by back
        bridge.call("openPage", "{\"url\":\"https://pages.shop.example/next\",\"title\":\"下一页\"}", "cb1");
        // openPage starts another ActHtml for a result and passes the page's url in the URL extra.
        idle();
        Intent child = nextStarted(act);
        assertEquals("https://pages.shop.example/next", child.getStringExtra("URL"));
        // The child is built from the started intent, because Robolectric does not launch it.
        ActHtml page = open(child);
        BridgeWebView childWeb = page.findViewById(R.id.web_view);
        // closePage finishes the child; its result code is then fed back to the parent by hand.
        reply(childWeb, "closePage", "");
        assertTrue(page.isFinishing());
        shadowOf(act).receiveResult(child, shadowOf(page).getResultCode(), null);
        idle();
        // A success answer is code 0 with msg set to success, as JSON inside a JavaScript string.
        assertEquals("WebViewJavascriptBridge._reply(\"cb1\",\"{\\\"code\\\":0,\\\"msg\\\":\\\"success\\\"}\")",
                shadowOf(web).getLastEvaluatedJavascript());
        bridge.call("openPage", "{\"url\":\"https://pages.shop.example/next\"}", "cb2");
        idle();
        // A cancelled result, as when the child is left with back, answers the callback with an
        // error.
        shadowOf(act).receiveResult(nextStarted(act), Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("error"));

        // the page switches the main screen's tab through its broadcast
        bridge.call("switchTab", "{\"tab\":2}", "");
        // switchTab sends a broadcast with action com.ixrirel.wine.TAB and the tab index; it is
        // the first broadcast this test sends.
        idle();
        Intent tab = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.ixrirel.wine.TAB", tab.getAction());
        assertEquals(2, tab.getIntExtra("tab", 0));

        // full-screen and reward videos play to their end and tell the page they closed
        bridge.call("showVideoAd", "{\"codeId\":\"v1\"}", "cb3");
        // Five seconds of looper time let the video play out, after which the page gets adClose on
        // its callback.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("WebViewJavascriptBridge._reply(\"cb3\",\"adClose\")", shadowOf(web).getLastEvaluatedJavascript());
        bridge.call("showRewardAd", "{\"codeId\":\"r1\"}", "cb4");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("WebViewJavascriptBridge._reply(\"cb4\",\"adClose\")", shadowOf(web).getLastEvaluatedJavascript());
        // with no network the reward video can't load, and the page hears so
        shadowOf((ConnectivityManager) act.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With the network gone the reward video cannot load, so the callback gets error instead.
        bridge.call("showRewardAd", "{\"codeId\":\"r1\"}", "cb5");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("WebViewJavascriptBridge._reply(\"cb5\",\"error\")", shadowOf(web).getLastEvaluatedJavascript());
    }

    /** An image for the page's file input waits for the camera permission; refused, the page gets no file. */
    @Test
    public void imageUploadWaitsForTheCameraPermission() {
        ActHtml act = open(new Intent(RuntimeEnvironment.getApplication(), ActHtml.class)
                .putExtra("URL", "https://pages.shop.example/upload"));
        BridgeWebView web = act.findViewById(R.id.web_view);
        List<String> files = new ArrayList<>();

        // First round: with the permission granted, the chooser opens and the picked URI reaches
        // the page.
        choose(web, files);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.CAMERA_PERMISSIONS);
        answerCamera(act, PackageManager.PERMISSION_GRANTED);
        Intent picker = nextStarted(act);
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        // The picked URI comes from the result's data and reaches the callback as a one-element
        // array.
        shadowOf(act).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals(Arrays.asList("[content://media/1]"), files);

        // Second round: with the permission denied, the page must not be left waiting for a file.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PermissionUtil.CAMERA_PERMISSIONS);
        choose(web, files);
        answerCamera(act, PackageManager.PERMISSION_DENIED);
        // Refusing answers the page's callback with null, recorded here as the string null.
        assertEquals("null", files.get(1));
        // allowed in the settings, the picker opens on return, with no page waiting for its file
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button leads to the settings screen; coming back with the
        // permission granted opens the picker again.
        Intent settings = nextStarted(act);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.CAMERA_PERMISSIONS);
        shadowOf(act).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        // This second pick adds nothing to files, because the page's callback was already answered
        // with null.
        shadowOf(act).receiveResult(nextStarted(act), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/2")));
        assertEquals(2, files.size());
    }

    @Test
    public void tabPageScansRefreshesAfterPayAndTellsWhenOffline() {
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        ViewPager pager = main.findViewById(R.id.container);
        // The pager keeps the web tab at index 1; instantiateItem returns its fragment, whose view
        // holds the WebView.
        View page = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        BridgeWebView web = page.findViewById(R.id.webview);
        // The tab loads the site root before the checks below.
        waitFor(() -> "https://pages.shop.example".equals(shadowOf(web).getLastLoadedUrl()));
        assertPageAsksTheUser(web);

        assertScanAnswers(main, web, "T-7");

        // a WeChat payment result: only success reloads the page
        web.loadUrl("https://pages.shop.example/pay");
        // errCode -2 leaves the page on the pay URL, while errCode 0 reloads the root URL.
        main.sendBroadcast(new Intent("com.ixrirel.wine.WxPay").putExtra("errCode", -2));
        idle();
        assertEquals("https://pages.shop.example/pay", shadowOf(web).getLastLoadedUrl());
        main.sendBroadcast(new Intent("com.ixrirel.wine.WxPay").putExtra("errCode", 0));
        idle();
        assertEquals("https://pages.shop.example", shadowOf(web).getLastLoadedUrl());

        // pulling to refresh while offline tells the user instead of loading
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // finishRefresh ends any refresh left from the first load, so autoRefresh can start a new
        // one.
        refresh.finishRefresh();
        shadowOf((ConnectivityManager) main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Loading the pay URL again means any reload would show up as a change of URL.
        web.loadUrl("https://pages.shop.example/pay");
        refresh.autoRefresh();
        idle();
        assertEquals("https://pages.shop.example/pay", shadowOf(web).getLastLoadedUrl());
        // Other dialogs may also be showing, so the offline message is searched for across every
        // shown dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream() // (the profile tab's 401 dialog may come later)
                .anyMatch(d -> texts(d.getWindow().getDecorView()).contains("检测到您未开启网络,请开启网络后重试")));
    }
}
