/*
 * Hosts a web page in a JsBridge WebView and connects it to native features. initListener reads
 * the target URL and category from the arguments and appends a token for two known hosts. lazyLoad
 * then registers a payment broadcast receiver and builds the WebViewClient and WebChromeClient,
 * after which configureWebView applies settings, the user agent suffix, the "TT" JavaScript
 * interface and the "scan" bridge handler. The first configureWebView call starts WebInitTask,
 * which waits a second and then loads the page on the UI thread. Load errors redirect to a bundled
 * error page, pull-to-refresh and a JS call reload the URL, and onActivityResult hands scan,
 * result-code and file-chooser results back to the page.
 */
package com.ixrirel.wine.ui.custom.fragment.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseFragment;
import com.ixrirel.wine.base.BaseView;
import com.ixrirel.wine.app.AppConstants;
import com.ixrirel.wine.model.http.CommonResponse;
import com.ixrirel.wine.presenter.FragmentPresenter;
import com.ixrirel.wine.ui.custom.activity.ActMain;
import com.ixrirel.wine.util.BaseJsInterface;
import com.ixrirel.wine.util.FilePathUtil;
import com.ixrirel.wine.util.JsBridgeHelper;
import com.ixrirel.wine.util.LogUtil;
import com.ixrirel.wine.util.PermissionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.File;

public class FragmentHtml extends BaseFragment<FragmentPresenter> implements BaseView {
    /**
     * Set when a pull-to-refresh reload starts, so the error page and load completion know to
     * close the refresh header.
     */
    boolean refreshing = false;
    boolean networkAvailable = true;
    /**
     * Bridge callback from the latest "scan" request, answered in onActivityResult for request
     * code 301.
     */
    private CallBackFunction scanCallback;
    private JsBridgeHelper jsHelper;

    @BindView(R.id.mFragmentBg)
    FrameLayout mFragmentBg;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.mainLay)
    LinearLayout mainLay;
    /**
     * Popup view created by onCreateWindow and torn down by onCloseWindow. It is null when no
     * popup is open.
     */
    BridgeWebView childWebView;
    /**
     * Reassigned by every configureWebView call, so it holds the settings of the most recently
     * configured view, which can be a popup.
     */
    WebSettings webSettings;
    MyReceiver receiver;
    BridgeWebViewClient webViewClient;
    WebChromeClient chromeClient;

    private String url = "";
    private int fromType;
    private String htmlData = "";

    private void initWebViews() {
        // Stays hidden until a load reaches 100 percent in onProgressChanged, so a half-loaded
        // page isn't shown.
        mRefreshLayout.setVisibility(View.GONE);
        LogUtil.log("mFrom+++++" + fromType);
        // Category 1 gets the image background and a white refresh header, and every other value
        // gets the plain background and the darker header.
        if (fromType == 1) {
            mFragmentBg.setBackgroundResource(R.mipmap.sy_bg);
            mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setPrimaryColorId(R.color.white));
        } else {
            mFragmentBg.setBackgroundResource(R.color.fragment_bg);
            mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setPrimaryColorId(R.color.color5b));
        }
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh is refused when the network check fails. showError also closes the
                // refresh header that the pull opened.
                networkAvailable = handler.isNetworkAvailable();
                if (!networkAvailable) {
                    showError("检测到您未开启网络,请开启网络后重试");
                    return;
                }
                webView.loadUrl(url);
                refreshing = true;
                // Clearing the flag lets the next successful payment broadcast trigger another
                // automatic refresh.
                wxPayHandled = false;
                mRefreshLayout.setVisibility(View.GONE);
            }
        });
        webViewClient = new BridgeWebViewClient(webView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Special URLs are routed out of the WebView. Payment links and links using the
                // app's own scheme open through ACTION_VIEW and are consumed, and anything else
                // goes to the bridge client's default handling.
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String specUrl = uri.getHost();
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                    return true;
                }
                // For tel links, the number is taken from the host part and dialled only if it
                // parses as a phone number. This branch doesn't return, so the URL then still
                // reaches the default handling.
                if (TextUtils.equals("tel", scheme)) {
                    if (PhoneNumberUtils.isGlobalPhoneNumber(specUrl)) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + specUrl);
                        intent.setData(data);
                        startActivity(intent);
                    }
                }
                if (TextUtils.equals(AppConstants.APP_IDENTIFIER, scheme)) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Maps a failure to the type parameter of the bundled error page: 1 when the network
            // is down, 2 for a WebView timeout, and otherwise the code unchanged. For example, an
            // HTTP 404 on the main frame loads error.html with type=404.
            private void showErrorPage(int errorCode) {
                if (refreshing) {
                    mRefreshLayout.finishRefresh();
                }
                networkAvailable = handler.isNetworkAvailable();
                if (!networkAvailable) {
                    errorCode = 1;
                } else if (errorCode == ERROR_TIMEOUT) {
                    errorCode = 2;
                }
                webView.loadUrl("file:///android_asset/error.html?type=" + errorCode);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtil.log("3===" + failingUrl);
                // On Marshmallow and above the request-based overload below also fires, so
                // returning here keeps the error page from loading twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                showErrorPage(errorCode);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures replace the page, so a failed image or script inside a
                // working page leaves it alone.
                if (request.isForMainFrame()) {
                    LogUtil.log("1===" + request.getUrl().toString());
                    showErrorPage(error.getErrorCode());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                LogUtil.log("2===errorCode:" + errorResponse.getStatusCode() + "," + request.getUrl().toString());
                if (request.isForMainFrame()) {
                    showErrorPage(errorResponse.getStatusCode());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String curUrl, Bitmap favicon) {
                super.onPageStarted(view, curUrl, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String curUrl) {
                super.onPageFinished(view, curUrl);
            }
        };
        chromeClient = new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // A popup gets its own configured view added to mainLay. Handing that view back
                // through the transport message is what lets WebView load the new window into it.
                childWebView = new BridgeWebView(getContext());
                configureWebView(childWebView);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                childWebView.setLayoutParams(layoutParams);
                mainLay.addView(childWebView);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(childWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                DialogInterface.OnClickListener dialogInterface = null;
                // The page signals an expired login with the message "-1", which is replaced by
                // the login-expired text.
                if (message.equals("-1")) {
                    message = "用户登陆已过期。";
                    dialogInterface = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    };
                }
                b.setTitle("提示信息")
                        .setMessage(message)
                        .setPositiveButton("确定", dialogInterface)
                        .setCancelable(false)
                        .create()
                        .show();
                // Confirming right away lets the page's script continue without waiting for the
                // dialog to close.
                result.confirm();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsConfirm(final WebView view, String url, String message, final JsResult result) {
                // Each way out of the dialog settles the JsResult: OK confirms, while the neutral
                // button and a back-cancel both cancel, so the page's confirm() gets an answer.
                new AlertDialog.Builder(view.getContext()).setTitle("确认信息").setMessage(message).setPositiveButton("确定", new
                        DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                }).create().show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the progress bar hides and the refresh layout hidden during loading is
                // shown again, with a 500 ms scale-in only for category 1. The null checks cover
                // callbacks arriving after the views are gone.
                if (newProgress == 100) {
                    if (mProgress != null) {
                        mProgress.setVisibility(View.INVISIBLE);
                    }
                    Animation an = AnimationUtils.loadAnimation(activity, R.anim.scale_in);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        if (fromType == 1) {
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            an.setDuration(500);
                            mRefreshLayout.setAnimation(an);
                        }
                    }
                    if (refreshing) {
                        mRefreshLayout.finishRefresh();
                    }
                } else {
                    if (mProgress != null) {
                        // The bar was hidden by the previous completion, so it is shown again when
                        // a new load starts.
                        if (View.INVISIBLE == mProgress.getVisibility()) {
                            mProgress.setVisibility(View.VISIBLE);
                        }
                        mProgress.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                    String message = consoleMessage.message();
                    if (message.contains("Uncaught (in promise)")) {
                    }
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                // Removes and destroys the popup view that onCreateWindow added, and clears the
                // field so a later popup starts fresh.
                if (childWebView != null) {
                    mainLay.removeView(childWebView);
                    childWebView.destroy();
                    childWebView = null;
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The location prompt goes to PermissionUtil together with the callback that
                // grants or denies the origin.
                PermissionUtil.askLocation(activity, origin, callback);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        };
        // Called last because configureWebView attaches chromeClient and webViewClient, which must
        // both exist by then.
        configureWebView(webView);
    }

    private void configureWebView(BridgeWebView wv) {
        wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The app-private "database" directory holds the geolocation permission store.
        String cacheDirPath = getActivity().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings = wv.getSettings();
        webSettings.setGeolocationDatabasePath(cacheDirPath);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        // Mixed content mode exists only from Lollipop onward. In compatibility mode the WebView
        // decides per resource type whether http content may load in an https page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBuiltInZoomControls(false); //隐藏缩放按钮
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true); //适应分辨率
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //JS弹出窗口
        webSettings.setJavaScriptEnabled(true);
        // File URLs may load, but with both file-URL access switches off, a file page can't reach
        // other files or other origins.
        webSettings.setAllowFileAccess(true); //允许访问文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        wv.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        wv.setWebChromeClient(chromeClient);
        wv.setWebViewClient(webViewClient);
        // appendUserAgent skips the suffix when it is already present, so configuring the same
        // view twice adds it once.
        appendUserAgent(wv);
        wv.addJavascriptInterface(new JsInterface(getContext()), "TT");
        registerScanHandler(wv);
        // Only the first configure starts WebInitTask. Its onPostExecute calls configureWebView
        // again, and the non-null initTask keeps that second call from starting another task.
        if (initTask == null) {
            initTask = new WebInitTask(wv);
            initTask.execute();
        }
    }

    public class WebInitTask extends AsyncTask<Void, Void, Boolean> {
        private BridgeWebView webView;

        public WebInitTask(BridgeWebView webView) {
            this.webView = webView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // The background step only waits one second, and the actual loading happens in
            // onPostExecute on the UI thread.
            SystemClock.sleep(1000);
            return false;
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            LogUtil.log("WEB_URL:" + url);
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(chromeClient);
            webView.setDownloadListener(new FileDownloadListener());
            configureWebView(webView);
            // Raw HTML in htmlData takes priority, and the URL is loaded when htmlData is null or
            // empty.
            if (htmlData == null || htmlData.equals("")) {
                //加载需要显示的网页
                webView.loadUrl(url);
            } else {
                webView.loadData(htmlData, "text/html", "UTF-8");
            }
        }
    }

    /**
     * Turns an activity result into JSON for the page: RESULT_OK gives code 0 with "success", and
     * any other result gives code 1 with "error". Nothing is sent when no bridge callback is
     * waiting.
     */
    private void sendResultToJs(int resultCode) {
        if (jsHelper == null || jsHelper.getCallback() == null) {
            return;
        }
        CommonResponse commonResponse = new CommonResponse(resultCode == Activity.RESULT_OK ? 0 : 1,
                resultCode == Activity.RESULT_OK ? "success" : "error");
        jsHelper.getCallback().onCallBack(new Gson().toJson(commonResponse));
    }

    public static FragmentHtml newInstance(int from) {
        Bundle args = new Bundle();
        args.putInt("arg_from", from);
        FragmentHtml fragment = new FragmentHtml();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Makes one payment success trigger at most one automatic refresh until a manual refresh
     * clears it.
     */
    private boolean wxPayHandled;

    private void registerWxPayReceiver() {
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.ixrirel.wine.WxPay");
        // Registered here from lazyLoad and unregistered in onDestroy whenever receiver is set.
        context.registerReceiver(receiver, filter);
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.ixrirel.wine.WxPay")) {
                // A missing errCode defaults to 1, so only an explicit 0 counts as a successful
                // payment.
                int errCode = intent.getIntExtra("errCode", 1);
                if (!wxPayHandled && errCode == 0) {
                    mRefreshLayout.autoRefresh();
                    wxPayHandled = true;
                }
            }
        }
    }

    public class JsInterface extends BaseJsInterface {
        public JsInterface(Context context) {
            super(context);
        }

        @JavascriptInterface
        public void refresh() {
            // Bridge methods are called off the UI thread, so the view work is posted. The 100 ms
            // sleep runs on the UI thread before the page is hidden and reloaded.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(100);
                    mRefreshLayout.setVisibility(View.GONE);
                    webView.loadUrl(url);
                    mRefreshLayout.finishRefresh(true);
                }
            });

        }

    }

    private void registerScanHandler(BridgeWebView wv) {
        if (jsHelper == null) {
            jsHelper = new JsBridgeHelper(getActivity(), wv);
        }
        // A "scan" call from the page stores its callback and starts a permission request with
        // code 301. onActivityResult answers the stored callback for that code.
        wv.registerHandler("scan", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                scanCallback = function;
                new PermissionUtil(context).requestPermission(FragmentHtml.this,
                        301, "扫一扫");
            }

        });
    }

    private void appendUserAgent(WebView webView) {
        String agent = webView.getSettings().getUserAgentString();
        // The identifier is appended after "; " only when the agent doesn't already contain it, so
        // a repeated call leaves the agent unchanged.
        if (!agent.contains(AppConstants.APP_IDENTIFIER)) {
            agent = agent + "; " + AppConstants.APP_IDENTIFIER;
            webView.getSettings().setUserAgentString(agent);
        }
    }

    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbacks;
    private String cameraPhotoPath;

    @Override
    protected void initListener() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // URLs under the first known prefix get the shop token as a query parameter, and those
            // under the second get the app token plus the menu list. Any other URL is used as
            // given.
            url = bundle.getString("URL");
            if (url.startsWith("https://h5.winemall.example")) {
                url = url + "?token=" + shopToken;
            } else if (url.startsWith("https://attach.winemall.example")) {
                url = url + "?token=" + appToken + "&menuList=" + getMenuList();
            }
            fromType = bundle.getInt("arg_from");
        }
    }

    private WebInitTask initTask;

    @Override
    protected void lazyLoad() {
        registerWxPayReceiver();
        initWebViews();
    }

    @Override
    protected void initView() {
        createComponent().inject(this);
    }


    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }

    @Override
    public void showError(String message) {
        sendErrorMessage(message);
        // Closes the refresh header so a failed pull doesn't leave it spinning.
        mRefreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lay_frag_html;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // scan result
        if (requestCode == 301) {
            String res = "";
            // The scanned text comes from the "codedContent" extra, and a cancel or missing data
            // sends an empty string to the page.
            if (resultCode == Activity.RESULT_OK && data != null) {
                res = data.getStringExtra("codedContent");
            }
            scanCallback.onCallBack(res);
        }
        // Code 302 goes to the bridge callback held by jsHelper through sendResultToJs.
        if (requestCode == 302) {
            sendResultToJs(resultCode);
        } else if (requestCode == 2) {
            if (null == filePathCallback) {
                return;
            }
            // For a single-file choice, a content Uri is rewritten to a file Uri when FilePathUtil
            // resolves a path. Otherwise the original Uri, or null on cancel, is delivered, and
            // the callback is then cleared.
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (result != null) {
                LogUtil.log("result is ok ");
                String path = FilePathUtil.getFilePath(getContext(), result);
                if (!TextUtils.isEmpty(path)) {
                    result = Uri.parse("file:///" + path);
                }
            }
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        } else if (requestCode == 1 && filePathCallbacks != null) {
            Uri[] results = null;
            // With no data, the camera is assumed to have written to cameraPhotoPath, which is
            // used only if that file exists. With data, its data string wins, falling back to the
            // camera path.
            if (data == null) {
                File f = new File(cameraPhotoPath);
                if (f.exists()) {
                    LogUtil.log("camera_photo_path:" + cameraPhotoPath);
                    results = new Uri[]{Uri.parse(cameraPhotoPath)};
                }
            } else {
                String dataString = data.getDataString();
                LogUtil.log("camera_dataString:" + dataString);
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                } else {
                    results = new Uri[]{Uri.parse(cameraPhotoPath)};
                }
            }
            filePathCallbacks.onReceiveValue(results);
            filePathCallbacks = null;
        }
    }

    @Override
    public void onDestroy() {
        LogUtil.log("onDestroy");
        super.onDestroy();
        dismissLoading();
        // receiver is null when lazyLoad never ran, so only a receiver that was registered gets
        // unregistered.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (webSettings != null) {
            webSettings.setBuiltInZoomControls(false);
        }
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.destroy();
            mainLay.removeView(webView);
            if (initTask != null) {
                // cancel(false) lets the one-second sleep finish, but AsyncTask then skips
                // onPostExecute, so no load reaches the destroyed view.
                initTask.cancel(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Pausing the WebView with the fragment stops its page processing while hidden, and
            // onResume restarts it.
            webView.onPause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisible) {
        super.setUserVisibleHint(isUserVisible);
        // The cast assumes the host activity is ActMain, and the null check skips hints that
        // arrive before attachment.
        if (isUserVisible && getActivity() != null) {
            ((ActMain) getActivity()).setStatusBarMode(fromType);
        }
    }


    private class DownloadTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onPostExecute(String o) {
            super.onPostExecute(o);
        }
    }

    private class FileDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long
                contentLength) {
            // A download is handed to DownloadTask only when external storage is mounted, and
            // otherwise the request is dropped.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return;
            }
            new DownloadTask().execute(url);
        }
    }
}
