/*
 * Hosts a web page in a bridge-enabled WebView, loading either a URL or inline HTML taken from the
 * launching Intent or a deep link. onCreate reads the extras and then calls setupWebView, which
 * builds the page client and the chrome client and passes them to configureWebView.
 * configureWebView applies the settings and starts InitWebViewTask. That task waits about a
 * second, re-applies the clients and settings and starts the load. Non-web schemes, file chooser
 * requests, JS dialogs, popup windows and error pages are handled natively. Results from other
 * activities flow back through onActivityResult to the pending WebView callbacks or to the
 * JsBridgeHelper callbacks.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.google.gson.Gson;
import com.ixrirel.wine.R;
import com.jaeger.library.StatusBarUtil;
import com.ixrirel.wine.app.AppConstants;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.model.http.CommonResponse;
import com.ixrirel.wine.util.BaseJsInterface;
import com.ixrirel.wine.util.FilePathUtil;
import com.ixrirel.wine.util.JsBridgeHelper;
import com.ixrirel.wine.util.LogUtil;
import com.ixrirel.wine.util.PermissionConstants;
import com.ixrirel.wine.util.PermissionUtil;
import com.ixrirel.wine.util.StringUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

public class ActHtml extends BaseActivity {

    /**
     * Read from the "showbackButton" extra; it only has an effect when hasTitleBar is true.
     */
    protected boolean showBackButton = true;
    /**
     * Selects the value returned by getTitleBarType and whether setupWebView sets a toolbar title
     * at all.
     */
    protected boolean hasTitleBar = true;

    /**
     * Fallback toolbar title, used when the page title is missing, looks like a URL, or the page
     * is a local file.
     */
    private String title = "";
    /**
     * Page to load and to reload from the JS refresh call; it stays null if the extras bundle
     * lacks "URL".
     */
    private String url = "";
    /**
     * When non-empty, this HTML is loaded instead of url.
     */
    private String htmlData = "";
    private boolean hardwareAccelerated = true;
    /**
     * Refreshed at each page start and read by loadErrorPage to choose the error page type.
     */
    private boolean networkAvailable = true; //默认当前可用

    @BindView(R.id.main_lay) LinearLayout mainLay;
    @BindView(R.id.web_view) BridgeWebView webView;
    @BindView(R.id.webview_bar) ProgressBar mBar;

    /**
     * Its findHandlers result decides whether a non-web link is handed to another app.
     */
    JsInterface jsInterface;//注入到javascript的类

    /**
     * Child WebView created for window.open requests; it sits on top of the main view inside
     * mainLay until onCloseWindow or onDestroy.
     */
    BridgeWebView popupWebView;//窗口webview

    WebChromeClient chromeClient;//webview chrome
    BridgeWebViewClient webViewClient;//webview client

    WebSettings webSettings;//webview设置

    private String cameraImagePath;

    /**
     * Pending callback of the older single-file chooser; it is answered under request code 2.
     */
    private ValueCallback<Uri> fileCallback;
    /**
     * Pending callback of onShowFileChooser; it is answered only through answerFileChooser under
     * request code 1.
     */
    private ValueCallback<Uri[]> fileCallbacks;

    /**
     * 设置webview
     * @param webView
     */
    private void configureWebView(BridgeWebView webView) {
        //硬件3d加速
        if(hardwareAccelerated)
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //=====webview设置====
        WebSettings settings = webView.getSettings();
        // Page text is decoded as UTF-8 when the page declares no charset, which also covers HTML
        // passed through loadData.
        settings.setDefaultTextEncodingName("UTF-8");
        //=========启用js===========
        settings.setJavaScriptEnabled(true);
        //=======缓存机制=========//
        settings.setDomStorageEnabled(true); //启用本地存储：Local Storage
        // Geolocation data goes into an app-private directory named "database", so other apps
        // cannot read it.
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database",Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        //=========自适应屏幕============
        settings.setBuiltInZoomControls(false);
        // A wide viewport with overview mode scales pages to the screen width, and zoom is
        // switched off below.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setSupportZoom(false);
        //==========加载本地文件===========
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        // File pages may load local files but cannot reach other files or other origins from
        // script.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);//file页面不可跨域读取
        //web是否加载网络图像资源
        settings.setBlockNetworkImage(false);//是否阻塞加载网络图片  协议http or https
        // On Lollipop and later, an HTTPS page is not allowed to load HTTP subresources.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //https页面不加载http内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //===============================
        webView.setHorizontalScrollBarEnabled(false);
        //设置webview chrome
        webView.setWebChromeClient(chromeClient);
        //设置webview view
        webView.setWebViewClient(webViewClient);

        //配置userAgent
        this.appendUserAgent(webView);
        //注入JSBridge 加入 API模块
        jsInterface = new JsInterface(this);
        // Pages reach the JsInterface methods through the global object named "TT".
        webView.addJavascriptInterface(new JsInterface(this), "TT");
        //初始化JsHelper
        this.initJsCallbackHelper(webView);

        // configureWebView runs again from InitWebViewTask.onPostExecute and from onCreateWindow,
        // but this check starts the delayed loader only once per activity.
        if(this.initTask == null){
            initTask = new InitWebViewTask(webView);
            initTask.execute();
        }
    }

    /**
     * 发送webview回调事件
     * @param resultCode
     */
    private void sendResultCallback(int resultCode){
        // Does nothing unless the page has registered a result callback with the helper.
        if(jsCallbackHelper == null || jsCallbackHelper.getResultCallback() == null) return;

        // For example, RESULT_OK becomes CommonResponse(0, "success"), and any other code such as
        // RESULT_CANCELED becomes (1, "error"); the response is then serialized with Gson.
        CommonResponse commonResponse = new CommonResponse(resultCode == Activity.RESULT_OK ? 0 : 1, resultCode == Activity.RESULT_OK ? "success" : "error");
        Gson gson = new Gson();
        String jsonString = gson.toJson(commonResponse);
        jsCallbackHelper.getResultCallback().onCallBack(jsonString);
    }

    /**
     * 发送webview调用scan扫描成功或失败事件
     * @param scanText
     */
    private void sendScanResult(String scanText){
        // Receives the scanned text, or an empty string when the scan was cancelled, as decided in
        // onActivityResult.
        if(jsCallbackHelper == null || jsCallbackHelper.getScanCallback() == null) return;
        jsCallbackHelper.getScanCallback().onCallBack(scanText);
    }

    /**
     * Created once and bound to the first view configured, which is the main webView.
     */
    private JsBridgeHelper jsCallbackHelper;

    /**
     * JS API 回调 Helper
     * @param webView
     */
    private void initJsCallbackHelper(BridgeWebView webView){
        if(jsCallbackHelper == null){
            jsCallbackHelper = new JsBridgeHelper(this, webView);
        }
    }

    /**
     * 添加UA 此属性可进行过滤
     * @param webView
     */
    private void appendUserAgent(WebView webView){
        String ua = webView.getSettings().getUserAgentString();
        // The contains check keeps the suffix from being added twice when the same view is
        // configured again. For example, UA becomes UA + "; " + suffix.
        if(!ua.contains(AppConstants.USER_AGENT_SUFFIX)) {
            ua += "; "+AppConstants.USER_AGENT_SUFFIX;
            WebSettings ws = webView.getSettings();
            ws.setUserAgentString(ua);
        }
    }

    /**
     * 处理自定义scheme
     * @param url
     */
    private boolean handleCustomScheme(String url){
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // The host part serves as the phone number, so "tel:123" parsed without "//" gives no
        // host.
        String ssp = uri.getHost();
        String packageName = "";
        // Web schemes fall out to the normal WebView load; the app schemes only set a display name
        // for the not-installed toast.
        switch (scheme){
            // Dials only when the host passes the global number check; after the switch, control
            // still reaches the handler lookup below.
            case "tel"://如果是拨打电话
                if(PhoneNumberUtils.isGlobalPhoneNumber(ssp)){
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + ssp));
                    startActivity(intent);
                }
                break;
            case "http":
            case "https":
                return false;
            case "qqmap":
                packageName = "腾讯地图";
                break;
            case "baidumap":
                packageName = "百度地图";
                break;
            case "androidamap":
                packageName = "高德地图";
                break;
            case "weixin":
                packageName = "微信";
                break;
        }

        // If the JS interface reports handlers for this URL, the link is handed to another app
        // with ACTION_VIEW and the WebView does not load it.
        if(!jsInterface.findHandlers(url).isEmpty()){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
            return true;
        }

        // The four app schemes are consumed even when no app took them, so the WebView never tries
        // to load them as pages.
        if(scheme.equals("qqmap") || scheme.equals("baidumap") || scheme.equals("androidamap") || scheme.equals("weixin")){
            if (!TextUtils.isEmpty(packageName)) {
                showToast("未安装" + packageName);
            }
            return true;
        }

        // Any other scheme goes back to the WebView client's default handling.
        return false;
    }

    /**
     * 选择图片
     */
    private void pickImage() {
        // 申请摄像机权限
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and later, a missing camera grant triggers a system request;
            // onRequestPermissionsResult calls pickImage again after the user answers.
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PermissionUtil.CAMERA_PERMISSIONS, PermissionUtil.CAMERA_REQUEST_CODE);
                return;
            }
        }
        // A second permission check through AndPermission. When granted, the camera and gallery
        // chooser opens under request code 1; when denied, the page's chooser is answered with
        // null.
        AndPermission.with(this).permission(PermissionUtil.CAMERA_PERMISSIONS).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // 启动相机
                Intent imageIntent = createChooserIntent();
                if (imageIntent != null) {
                    startActivityForResult(imageIntent, 1);
                }else{
                    showToast("无法选择图片或调用相机");
                }
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                //用户拒绝后执行
                answerFileChooser(null);
            }
        }).start();
    }

    /**
     * 把选择结果交给页面中等待的文件输入（若有）
     */
    private void answerFileChooser(Uri[] results){
        // Clearing the callback after answering lets onShowFileChooser store a fresh one next
        // time; the call does nothing when no request is pending.
        if(fileCallbacks != null){
            fileCallbacks.onReceiveValue(results);
            fileCallbacks = null;
        }
    }

    /**
     * 处理点击返回事件
     */
    @Override
    protected void handleBackPressed() {
        // History navigation is skipped while a local file page such as the bundled error page is
        // shown, so back leaves the activity from there.
        if (this.webView.canGoBack() && !this.webView.getUrl().startsWith("file:///")) {
            this.webView.goBack();
        }else{
            super.handleBackPressed();
        }
    }

    /**
     * 读取Intent extras 并赋值给 local var
     */
    private void readIntentExtras(){
        //获取bundle extra值
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, url, htmlData and title keep their empty defaults and the flags stay
        // true.
        if(bundle != null){
            this.url = bundle.getString("URL");
            this.htmlData = bundle.getString("Data");

            bundle.getInt("RightButtonType");
            //获取Title数据
            this.title = bundle.getString("Title", "");
            //当webview硬件加速判断
            this.hardwareAccelerated = bundle.getBoolean("hardWare", true);
            //是否能滑动返回上一页
            bundle.getBoolean("swipeBackEnable", true);
            this.showBackButton = bundle.getBoolean("showbackButton", true);
            this.hasTitleBar = bundle.getBoolean("hasTitleBar", true);
        }
        //读取Deeplink Url传来
        Uri uri = this.getIntent().getData();
        // A deep link with query id "1" or "2" replaces url and title with a fixed page; other ids
        // keep the values from the extras.
        if(uri != null){
            String id = uri.getQueryParameter("id");
            if("1".equals(id)){
                this.url = "https://assets.shop.example/hybrid/html/register_service.html";
                this.title = "用户服务协议";
            }else if("2".equals(id)){
                this.url = "https://assets.shop.example/hybrid/html/privacy.html";
                this.title = "隐私声明";
            }
        }
    }

    /**
     * 获取图片File Uri
     * @param file
     * @return
     */
    private Uri getFileUri(File file){
        // From Android N on, file Uris given to another app are rejected, so the camera receives a
        // FileProvider Uri whose authority must match the app's manifest entry.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".fileProvider", file);
        else
            return Uri.fromFile(file);
    }

    /**
     * 创建图片选择器Intent
     * @return
     */
    private Intent createChooserIntent(){
        // Camera photos are written into the public Pictures directory of external storage.
        String storagePath = Environment.getExternalStorageDirectory().getPath()+File.separator+ Environment.DIRECTORY_PICTURES+File.separator;

        // 启动相机
        Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if(imageIntent.resolveActivity(activity.getPackageManager()) != null) {
            String fileName = storagePath + StringUtil.newFileName() + ".jpg";
            File imageFile = new File(fileName);
            // A new file name gets a camera option that saves there. cameraImagePath keeps a
            // "file:" Uri of it for when the camera returns no data. If the name already exists,
            // no camera option is offered.
            if (!imageFile.exists()) {
                cameraImagePath = "file:" + imageFile.getAbsolutePath();
                imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.getFileUri(imageFile));
            } else {
                imageIntent = null;
            }
        }
        Intent[] chooserIntent;
        if (imageIntent != null) {
            chooserIntent = new Intent[] { imageIntent };
        }else{
            chooserIntent = new Intent[] {  };
        }
        // 选择相册
        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // The gallery intent is the chooser's main target, and the camera intent, if any, is added
        // as an extra initial choice.
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("image/*");
        // 选择类型
        Intent sendIntent = new Intent(Intent.ACTION_CHOOSER);
        sendIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
        sendIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, chooserIntent);

        return sendIntent;
    }

    //====继承于BaseActivity生命周期====//

    @Override
    protected int getTitleBarType() {
        // The meaning of the two values is defined by BaseActivity.
        if(this.hasTitleBar)
            return 2;
        else
            return 1;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void finish() {
        // After finishing, the WebView is hidden, destroyed and detached from mainLay.
        super.finish();
        if(this.webSettings != null)
            this.webSettings.setBuiltInZoomControls(false);
        this.webView.setVisibility(View.GONE);
        this.webView.destroy();
        this.mainLay.removeView(this.webView);

        // Cancelling means onPostExecute is skipped if it has not run yet, so a finished activity
        // does not start loading.
        initTask.cancel(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request codes 301 and 302 belong to flows started through the JS bridge; their results
        // go to the helper callbacks.
        if(requestCode == 301){ //扫码
            sendScanResult(resultCode == RESULT_OK && intent != null ? intent.getStringExtra("codedContent") : "");
        }else if(requestCode == 302){
            sendResultCallback(resultCode);
        }else if(requestCode == 2){ //文件选择
            // Request code 2 comes from the older chooser; it is ignored if no single-file
            // callback is pending.
            if(fileCallback == null) return;

            Uri filePath = null;
            if(intent != null && resultCode == Activity.RESULT_OK) {
                filePath = intent.getData();
            }
            if(filePath != null) {
                LogUtil.log("result is ok ");
                String path = FilePathUtil.getPath(this, filePath);
                if(!TextUtils.isEmpty(path)) {
                    filePath = Uri.parse("file:///" + path);
                }
            }
            fileCallback.onReceiveValue(filePath);
            fileCallback = null;
        }else if(requestCode == 1){ //图片选择
            // Request code 1 comes from createChooserIntent. A gallery pick arrives as intent
            // data, while a camera shot arrives without data and is taken from cameraImagePath.
            Uri[] results = null;
            // A success with no pending callback leaves results null, and answerFileChooser then
            // does nothing.
            if (resultCode == Activity.RESULT_OK && fileCallbacks != null) {
                LogUtil.log("camera_dataString RESULT_OK:"+cameraImagePath);

                if(intent != null) {
                    String dataString = intent.getDataString();
                    LogUtil.log("camera_dataString:"+dataString);
                    if (dataString != null) {
                        results = new Uri[]{ Uri.parse(dataString) };
                    }else{
                        results = new Uri[]{ Uri.parse(cameraImagePath) };
                    }
                }else if(cameraImagePath != null){
                    // The camera returned no intent, so the photo saved to EXTRA_OUTPUT is
                    // reported.
                    LogUtil.log("camera_photo_path:"+cameraImagePath);
                    results = new Uri[]{ Uri.parse(cameraImagePath)};
                }
            }
            answerFileChooser(results);
        }else if(PermissionUtil.SETTINGS_REQUEST_CODE == requestCode){
            // Returning from the permission settings screen retries the image pick, which checks
            // the permission again.
            pickImage();
        }else if(resultCode == 305){
            // This branch tests the result code, not the request code, so any unmatched request
            // that returns 305 passes its result up and closes this activity.
            this.setResult(resultCode, intent);
            this.finish();
        }
    }

    /**
     * The soft keyboard pans the window instead of resizing it. Extras are read before
     * setupWebView because the title, the flags and hardwareAccelerated are all used there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //点击键盘是否挤压页面
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        super.onCreate(savedInstanceState);

        //读取Intent extras
        this.readIntentExtras();

        //初始化webview
        this.setupWebView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_web_view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup view is destroyed as well, since it was created outside the layout binding.
        if(this.popupWebView != null){
            this.popupWebView.destroy();
        }
        if(this.webView != null){
            // Detaching the clients before destroy keeps callbacks from reaching this finished
            // activity; the field is then nulled.
            this.webView.setWebViewClient(null);
            this.webView.setWebChromeClient(null);
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK &&this.webView.canGoBack() && !this.webView.getUrl().startsWith("file:///")) {
            this.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Makes the camera-permission tip appear at most once per activity instance.
     */
    private boolean storagePermissionDenied = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == PermissionUtil.CAMERA_REQUEST_CODE){
            // An empty result array, for example from an interrupted request, counts as a denial.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                pickImage();//授权后继续选择图片
            }else{
                answerFileChooser(null);
                // The page's file chooser is released at once, even though the tip is shown only
                // the first time.
                if(!storagePermissionDenied) {
                    storagePermissionDenied = true;
                    PermissionUtil.showPermissionTip(activity, "请打开照相和存储权限");
                }
            }
        }
        // The location request is issued by PermissionUtil.askLocation; a denial or an empty
        // result only shows a tip.
        if(requestCode == PermissionConstants.LocationRequestCodes.REQUEST_CODE && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)){
            PermissionUtil.showPermissionTip(activity, "请打开定位权限");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private InitWebViewTask initTask;

    /**
     * 设置webview
     */
    public void setupWebView(){
        if(this.hasTitleBar){
            this.setToolbarTitle(this.title);
            if(this.showBackButton)
                this.setBackEnabled();
        }

        // Hidden until the first onProgressChanged call makes it visible.
        this.webView.setVisibility(View.GONE);

        this.webViewClient = new BridgeWebViewClient(this.webView) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // This request-based overload serves newer API levels and the String overload
                // serves older ones; both ask handleCustomScheme first.
                if(request.getUrl() != null && view != null){
                    boolean state = handleCustomScheme(request.getUrl().toString());
                    if(state){
                        LogUtil.log("shouldOverrideUrlLoading:"+request.getUrl().toString());
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean state = handleCustomScheme(url);
                if (state) return true;
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            // Recording connectivity at each page start lets a later load failure tell offline
            // from other errors.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //加载下一页时修改为当前网络可用
                ActHtml.this.networkAvailable = ActHtml.this.networkHelper.isNetworkAvailable();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From Android M on, the request-based overload below handles errors, and its
                // super call can reach this method for main-frame requests, so returning here
                // keeps the error page from loading twice.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    return;
                }

                loadErrorPage(errorCode);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failed subresources such as images are ignored; only a failed main document
                // swaps in the error page.
                if(request.isForMainFrame()) {
                    loadErrorPage(error.getErrorCode());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if(request.isForMainFrame()){
                    int statusCode = errorResponse.getStatusCode();
                    // Only main-frame 400 and 500 responses are replaced; other statuses such as
                    // 404 show the server's own page.
                    if(statusCode == 400 || statusCode == 500){
                        view.loadUrl("file:///android_asset/error.html?type=1");
                    }
                }
            }

            private void loadErrorPage(int errorCode){
                int type;
                // For example, a failure after starting offline loads the bundled error page with
                // type=1, and one while online loads it with type=0.
                if(!ActHtml.this.networkAvailable){
                    type = 1;//异常
                }else{
                    type = 0;
                }
                ActHtml.this.webView.loadUrl("file:///android_asset/error.html?type="+type);
            }
        };

        //===加载web resource===
        this.chromeClient = new WebChromeClient(){

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
                DialogInterface.OnClickListener l = null;
                // An alert text of exactly "401" is replaced by a session-expired message.
                if(message.equals("401")){
                    l = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    };
                    message = "用户登陆已过期。";
                }
                b.setTitle("提示信息").setMessage(message).setPositiveButton("确定",l)
                        .setCancelable(false).create().show();
                // The alert is confirmed at once, so page script continues without waiting for the
                // OK button.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Returning true takes over the dialog. The page gets confirm from the positive
                // button, and cancel from the neutral button or from dismissing it with back.
                new AlertDialog.Builder(view.getContext())
                        .setTitle("确认信息").setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        })
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                result.cancel();
                            }
                        }).create().show();
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // PermissionUtil decides and answers the callback for this origin.
                PermissionUtil.askLocation(ActHtml.this, origin, callback);//由用户决定是否允许此页面定位，且不保存
                super.onGeolocationPermissionsShowPrompt(origin,callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the progress bar hides and the toolbar title is chosen. A URL-like page
                // title or a local file page uses the intent title, a "preview-image" URL uses a
                // fixed preview title, and any other page uses its own title.
                if (newProgress == 100) {
                    if(mBar != null) mBar.setVisibility(View.INVISIBLE);
                    if(StringUtil.isUrl(view.getTitle()) || view.getUrl().startsWith("file:///")){
                        setToolbarTitle(title);
                    }else{
                        if(view.getUrl().contains("preview-image")){
                            setToolbarTitle("图片预览");
                        }else {
                            setToolbarTitle(view.getTitle());
                        }
                    }
                } else {
                    // Below 100 the bar reappears if hidden and shows the current percentage.
                    if(mBar != null && View.INVISIBLE == mBar.getVisibility()){
                        mBar.setVisibility(View.VISIBLE);
                    }
                    if(mBar != null) mBar.setProgress(newProgress);
                }
                // This always acts on the main webView, also for progress in the popup, and makes
                // it visible after the delayed first load.
                webView.setVisibility(View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String s) {
                super.onReceivedTitle(view, s);
                if(view.getUrl().contains("preview-image")){
                    setToolbarTitle("图片预览");
                }else if(url != null && !s.equals(getResources().getString(R.string.app_name))){
                    setToolbarTitle(s);
                }else{
                    setToolbarTitle(title);
                }
                // onReceivedHttpError exists only from M on, so older versions detect error pages
                // by title words instead.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;
                if(s.contains("404") || s.contains("500") || s.contains("Error")){
                    view.loadUrl("file:///android_asset/error.html?type=1");
                    return ;
                }
            }

            // These openFileChooser overloads carry no @Override because older WebViews find them
            // by name; the one-argument form passes an empty accept type.
            public void openFileChooser(ValueCallback<Uri> uploadFile) {
                openFileChooser(uploadFile, "");
            }

            public void openFileChooser(ValueCallback uploadFile, String acceptType) {
                fileCallback = uploadFile;
                launchImageChooser();
            }

            private void launchImageChooser() {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                // Opens an image-only picker under request code 2, which onActivityResult answers
                // through fileCallback.
                startActivityForResult(Intent.createChooser(i, "选择图片"), 2);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A still-pending earlier request is answered with null before the new callback
                // replaces it.
                if(fileCallbacks != null){
                    fileCallbacks.onReceiveValue(null);
                }
                fileCallbacks = filePathCallback;
                pickImage();
                // Returning true means the app will answer filePathCallback itself, through
                // pickImage and onActivityResult.
                return true;
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                popupWebView = new BridgeWebView(ActHtml.this);
                // initTask already exists by now, so configuring the popup starts no delayed load;
                // the WebView loads it through the transport below.
                configureWebView(popupWebView);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                popupWebView.setLayoutParams(layoutParams);
                mainLay.addView(popupWebView);
                // Handing the new view back in the message's WebViewTransport and sending the
                // message lets WebView open the requested window in it.
                WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
                webViewTransport.setWebView(popupWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                // Only the single tracked popup is removed and destroyed.
                if(popupWebView != null){
                    mainLay.removeView(popupWebView);
                    popupWebView.destroy();
                    popupWebView = null;
                }
            }
        };

        //代码初始化配置webview
        this.configureWebView(this.webView);
    }

    /**
     * 下载启动器
     */
    private class DownloadStarter implements DownloadListener{
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads proceed only when external storage reports "mounted".
            boolean state = android.os.Environment.getExternalStorageState().equals("mounted");
            if(!state) return;
            new DownloadTask().execute(url);
        }
    }

    /**
     * 下载任务
     */
    private class DownloadTask extends AsyncTask<String, Void, String>{

        public DownloadTask() {
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(String s) {

            super.onPostExecute(s);
        }

        @Override
        protected String doInBackground(String... params) {
            return null;
        }
    }

    /**
     * 延时后配置webview并加载页面
     */
    public class InitWebViewTask extends AsyncTask<Void,Void,Boolean> {

        /**
         * The view this task configures and loads once the delay ends.
         */
        private BridgeWebView bridgeView;

        /**
         * @param webView
         */
        public InitWebViewTask(BridgeWebView webView) {
            this.bridgeView = webView;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Runs off the main thread, so the one-second wait does not block the UI.
            SystemClock.sleep(1000);//延时
            return false;
        }

        @Override
        @SuppressLint("SetJavaScriptEnabled")
        protected void onPostExecute(Boolean aBoolean) {
            // onPostExecute runs on the UI thread, where setting the clients and loading are
            // allowed.
            this.bridgeView.setWebViewClient(ActHtml.this.webViewClient);
            this.bridgeView.setWebChromeClient(ActHtml.this.chromeClient);
            this.bridgeView.setDownloadListener(new DownloadStarter());

            // This second configureWebView pass neither starts another task nor adds the UA suffix
            // again.
            configureWebView(this.bridgeView);

            // Inline HTML has priority, and url is loaded only when htmlData is null or empty.
            if(htmlData != null && !htmlData.equals("")){
                this.bridgeView.loadData(htmlData, "text/html", "UTF-8");
            }else {
                this.bridgeView.loadUrl(url);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * javascript call Native
     */
    public class JsInterface extends BaseJsInterface {
        /**
         * 构造函数
         *
         * @param activity
         */
        public JsInterface(Context activity) {
            super(activity);
        }

        @JavascriptInterface
        public void refresh(){
            // Bridge methods are called on a WebView background thread, so the reload is posted to
            // the UI thread; it reloads the starting url, not the current page.
            ActHtml.this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //刷新
                    ActHtml.this.webView.loadUrl(url);
                }
            });
        }

    }
}
