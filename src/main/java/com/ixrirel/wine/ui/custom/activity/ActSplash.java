/*
 * Decides what happens when the app starts. On the first run it shows a consent dialog. Accepting
 * moves straight on and declining closes the app. On later runs it initialises the ad SDK and
 * tries to load a splash ad, placing its view in a full-size or half-size container. Load errors,
 * timeouts, the ad being skipped or timing out, and a return after onStop all lead to
 * navigateNext, which opens the main or login screen depending on App's token. ClickEyeListener
 * connects the ad to the shared SplashClickEyeManager so the click-eye animation can run, and it
 * may finish this activity when that animation ends.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.ixrirel.wine.R;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.model.bean.LoginInfo;
import com.ixrirel.wine.model.bean.WxUserInfo;
import com.ixrirel.wine.presenter.contract.LoginView;
import com.ixrirel.wine.presenter.impl.LoginPresenter;
import com.ixrirel.wine.util.AndroidUtil;
import com.ixrirel.wine.util.ClickUtil;
import com.ixrirel.wine.util.LogUtil;
import com.ixrirel.wine.util.PrefUtils;
import com.ixrirel.wine.util.StringUtil;
import com.ixrirel.wine.util.ToastUtil;
import com.ixrirel.wine.util.ad.ScreenUtil;
import com.ixrirel.wine.util.ad.SplashClickEyeManager;
import com.ixrirel.wine.util.ad.TTAdManagerHolder;

import java.lang.ref.SoftReference;

public class ActSplash extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(com.ixrirel.wine.R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(com.ixrirel.wine.R.id.splash_container)
    FrameLayout mSplashContainer;

    @BindView(com.ixrirel.wine.R.id.splash_half_size_layout)
    LinearLayout mSplashHalfSizeLayout;
    @BindView(com.ixrirel.wine.R.id.splash_splash_container)
    FrameLayout mSplashSplashContainer;

    /**
     * Created in loadSplashAd, so it stays null unless the SDK init succeeded.
     */
    private TTAdNative adNative;
    /**
     * The ad from the latest successful load; the same object is also passed to showSplashAd and
     * ClickEyeListener.
     */
    private TTSplashAd splashAd;
    //set in onStop; when the user comes back to the splash, it moves on to the next screen
    private boolean stopped;

    private SplashClickEyeManager clickEyeManager;
    private ClickEyeListener clickEyeListener;

    private boolean skipped;
    /**
     * Chooses the AdSlot size in loadSplashAd: a fixed express size of 1080x1920 when true, an
     * image size taken from the screen when false.
     */
    private boolean useExpressSize = false;
    /**
     * Chooses the container for the ad view: the half-size layout with its inner container when
     * true, the full-screen splash container when false.
     */
    private boolean halfSizeAd = false;
    /**
     * Passed to ClickEyeListener as finishOnEnd; it controls whether the click-eye animation
     * starts and whether the activity finishes when the animation ends.
     */
    private boolean supportClickEye = true;
    /**
     * Reloaded from PrefUtils in initData. It stays true for the whole first launch, because
     * accepting the dialog changes only the stored preference and not this field.
     */
    private boolean isFirstIn = true;

    @Override
    public boolean isAdEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // requestWindowFeature only works before the content view is set, so these window calls
        // run here, before the layout id is handed back.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //享受刘海屏带来的视觉体验
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the short-edges cutout mode lets the fullscreen splash extend into the
            // display cutout area.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(params);
        }
        return com.ixrirel.wine.R.layout.act_splash;
    }

    @Override
    protected void initData() {
        String appName = getResources().getString(R.string.app_name);
        // The consent text is built as HTML with two in-app links to the agreement pages and is
        // shown by the dialog as one string.
        StringBuffer smsg = new StringBuffer();
        smsg.append("感谢您选择").append(appName).append("！\r\n");
        smsg.append("我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前， 请务必审慎阅读").append("<a href='wine://wap/html?id=1'>《用户服务协议》</a>与<a href='wine://wap/html?id=2'>《隐私声明》</a>内的所有条款。\r\n");
        smsg.append("如您同意以上协议内容，请点击\"同意并继续\"，开始使用我们的产品和服务!");
        // True means consent has not been stored yet.
        isFirstIn = PrefUtils.getInstance(this).isFirstIn();
        LogUtil.log(isFirstIn + ":isFirstIn");
        if (isFirstIn) {
            // No ad loads on the first launch. Agreeing stores the flag and calls navigateNext
            // directly, while declining only finishes the activity.
            AndroidUtil.createConfirmDialog(ActSplash.this, appName + "用户声明", smsg.toString(),
                    "<font color=#E7542E>同意并继续</font>", "<font color=#666666>不同意并退出</font>", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PrefUtils.getInstance(mContext).setFirstIn(false);
                            navigateNext();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        } else {
            //step1:初始化sdk
            TTAdConfig config = new TTAdConfig.Builder()
                    .appId("YOUR_TT_APP_ID")
                    .useTextureView(true) //使用TextureView控件播放视频
                    .appName(getResources().getString(R.string.app_name))
                    .titleBarTheme(0)
                    .allowShowNotify(false)
                    .debug(false)
                    .directDownloadNetworkType(4)
                    .supportMultiProcess(true)
                    .asyncInit(true)
                    .build();

            // Init runs asynchronously and its callback chooses the path: if it fails the ad is
            // skipped and the user moves on, and if it succeeds the splash ad is requested.
            TTAdSdk.init(this, config, new TTAdSdk.InitCallback() {
                @Override
                public void fail(int code, String msg) {
                    LogUtil.log("TTAdSdk init fail：" + msg);
                    navigateNext();
                }

                @Override
                public void success() {
                    loadSplashAd();
                }
            });
        }

        ClickUtil.setClickListener(mIvLogo, new ClickUtil.ClickListener() {
            @Override
            public void onClick() {
            }
        });
    }

    /**
     * A non-empty token from App goes to main, otherwise to login; both finish this activity.
     * Reached from the dialog, a failed SDK init, ad errors, the ad's end and onResume after a stop.
     */
    private void navigateNext() {
        if (!StringUtil.isEmpty(App.getInstance().getToken())) {
            openMain();
        } else {
            openLogin();
        }
    }

    @Override
    protected void injectDependencies() {
        getActivityComponent().inject(this);
    }

    /**
     * Builds an ad slot, requests one splash ad and wires up its callbacks. Load errors and
     * timeouts fall through to navigateNext, so the user moves on without an ad.
     */
    private void loadSplashAd() {
        //step2:创建TTAdNative对象
        adNative = TTAdManagerHolder.getAdManager().createAdNative(this);
        //step3:创建开屏广告请求参数AdSlot
        SplashClickEyeManager.getInstance().setRunning(false);
        float width = ScreenUtil.getScreenWidth(this);
        float height = ScreenUtil.getScreenHeight(this);

        final int DEFAULT_WIDTH = (int) width;
        // The image size is the screen width by the screen height minus 120. For example, a
        // 1080x1920 screen requests 1080x1800; the float sizes are truncated by the int casts.
        final int DEFAULT_HEIGHT = (int) height - 120;
        AdSlot adSlot;
        if (useExpressSize) {
            adSlot = new AdSlot
                    .Builder()
                    .setCodeId("YOUR_SPLASH_CODE_ID")
                    .setExpressViewAcceptedSize(1080, 1920)
                    .build();
        } else {
            adSlot = new AdSlot
                    .Builder()
                    .setCodeId("YOUR_SPLASH_CODE_ID")
                    .setImageAcceptedSize(DEFAULT_WIDTH, DEFAULT_HEIGHT)
                    .build();
        }

        // The 3000 passed as the last argument bounds the load; when it runs out, onTimeout moves
        // the user on.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                LogUtil.log("loadSplashAd onError:" + message);
                navigateNext();
            }

            @MainThread
            @Override
            public void onTimeout() {
                LogUtil.log("loadSplashAd onTimeout 开屏广告加载超时");
                navigateNext();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtil.log("loadSplashAd 开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                splashAd = ad;
                View splashView = ad.getSplashView();
                // Click-eye setup runs before the view is placed; showSplashAd returns without
                // doing anything when splashView is null.
                showSplashAd(splashAd,splashView);
                if (halfSizeAd) {
                    // The ad view is attached only if it exists, the target container is bound and
                    // the activity is not finishing; otherwise the user moves on without seeing
                    // the ad.
                    boolean noSp = (splashView == null ||
                            mSplashSplashContainer == null || isFinishing());
                    if (noSp) {
                        navigateNext();
                    } else {
                        //把SplashView 添加到ViewGroup中
                        mSplashHalfSizeLayout.setVisibility(View.VISIBLE);
                        mSplashSplashContainer.setVisibility(View.VISIBLE);
                        if (mSplashContainer!=null){
                            mSplashContainer.setVisibility(View.GONE);
                        }
                        // Emptying the container first leaves only this ad's view in it.
                        mSplashSplashContainer.removeAllViews();
                        mSplashSplashContainer.addView(splashView);
                    }
                } else {
                    boolean noSp = (splashView == null ||
                            mSplashContainer == null || isFinishing());
                    if (noSp) {
                        navigateNext();
                    } else {
                        //把SplashView 添加到ViewGroup中
                        mSplashContainer.setVisibility(View.VISIBLE);
                        // Null-checked because only the full-size container was verified above;
                        // hiding the half-size layout keeps a single ad area visible.
                        if (mSplashHalfSizeLayout!=null){
                            mSplashHalfSizeLayout.setVisibility(View.GONE);
                        }
                        mSplashContainer.removeAllViews();
                        mSplashContainer.addView(splashView);
                    }
                }

                //设置开屏广告交互监听
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    // Skipping and the ad's own countdown ending both call navigateNext; a skip
                    // also sets skipped first.
                    @Override
                    public void onAdSkip() {
                        skipped = true;
                        navigateNext();
                    }

                    @Override
                    public void onAdTimeOver() {
                        navigateNext();
                    }
                });
                //下载类广告
                if (ad.getInteractionType() == 4) {
                    // These callbacks only show progress toasts and never change navigation.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // hasShow belongs to this listener instance, so the in-progress toast
                        // appears once per ad even if onDownloadActive is called many times.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                showToast("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast("安装完成...");
                        }
                    });
                }
            }
        }, 3000);
    }

    /**
     * Registers a ClickEyeListener on the ad, giving it the full-size container and
     * supportClickEye. It then hands the ad, its view and the window's decor view to the shared
     * SplashClickEyeManager. It returns without doing anything if the ad or the view is null.
     */
    private void showSplashAd(TTSplashAd splashAd,View splashView) {
        if (splashAd == null || splashView==null) {
            return;
        }
        //设置SplashView的交互监听器
        clickEyeListener = new ClickEyeListener(this, splashAd, mSplashContainer, supportClickEye);
        splashAd.setSplashClickEyeListener(clickEyeListener);
        clickEyeManager = SplashClickEyeManager.getInstance();
        clickEyeManager.prepareSplashAd(splashAd, splashView, this.getWindow().getDecorView());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Checked before super.onResume, so navigation starts before the base class resumes. On the
        // first launch the consent dialog decides instead.
        if (stopped && !isFirstIn) {
            navigateNext();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set after any stop. When the activity comes back, onResume then moves on instead of
        // leaving the user on the splash.
        stopped = true;
    }

    @Override
    public void showToast(String msg) {
        // Any loading indicator is hidden first. Only non-empty text is shown as a toast, but
        // every message, empty or not, is logged.
        hideLoading();
        if (!TextUtils.isEmpty(msg)){
            new ToastUtil(mContext).show(msg);
        }
        LogUtil.log(msg + "-----msg");
    }

    /**
     * openMain and openLogin both finish after starting the next screen, so pressing back does not
     * return to the splash.
     */
    public void openMain() {
        final Intent intent = new Intent(this, ActMain.class);
        startActivity(intent);
        finish();
    }

    private void openLogin() {
        final Intent intent = new Intent(this, ActLogin.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginInfo(LoginInfo info) {

    }

    @Override
    public void onLoginEmpty() {

    }

    @Override
    public void onWxUserInfo(WxUserInfo info) {

    }

    /**
     * 实现ISplashClickEyeListener接口的点睛监听器
     */
    public static class ClickEyeListener implements ISplashClickEyeListener {

        /**
         * A soft reference, so the listener registered on the ad does not by itself keep the
         * activity alive. The helpers below return early when it has been cleared.
         */
        private SoftReference<Activity> activityRef;
        private View splashView;
        private TTSplashAd splashAd;
        /**
         * Receives supportClickEye from showSplashAd.
         */
        private boolean finishOnEnd = false;

        public ClickEyeListener(Activity activity, TTSplashAd splashAd, View splashView, boolean finishOnEnd) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.splashView = splashView;
            this.finishOnEnd = finishOnEnd;
        }

        /**
         * The running flag stored here is the one onSplashClickEyeAnimationFinish checks before
         * finishing the activity.
         */
        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            //设置当前sdk环境是否支持点睛,true为支持splashClickEye功能
            SplashClickEyeManager.getInstance().setRunning(isSupport);
            //返回false,不处理点睛跳转
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            if (finishOnEnd) {
                startClickEyeAnimation();
            }
        }

        /**
         * The activity is closed only when finishOnEnd is set and the manager is still marked
         * running. The ad is cleared from the manager in either case.
         */
        @Override
        public void onSplashClickEyeAnimationFinish() {
            SplashClickEyeManager instance = SplashClickEyeManager.getInstance();
            final boolean running = instance.isRunning();
            //点睛结束时:
            if (finishOnEnd && running) {
                //关闭开屏Activity
                finishActivity();
            }
            instance.clearSplashAd();
        }

        private void finishActivity() {
            if (null == activityRef.get()) {
                return;
            }
            activityRef.get().finish();
        }

        /**
         * Returns early if the activity is gone or the ad or view is missing. Otherwise it
         * attaches the view to the activity's content root, which is passed as both parent
         * arguments, and reports the end of the animation to the ad through
         * splashClickEyeAnimationFinish.
         */
        private void startClickEyeAnimation() {
            if (null == activityRef.get()) {
                return;
            }
            if (splashAd == null || splashView == null) {
                return;
            }
            SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
            ViewGroup rootView = activityRef.get().findViewById(android.R.id.content);
            clickEyeManager.attachClickEye(splashView, rootView, rootView, new SplashClickEyeManager.ClickEyeAnimationCallback() {
                @Override
                public void onAnimationStart(int totalDurationMills) {
                }

                @Override
                public void onAnimationEnd() {
                    if (splashAd != null) {
                        splashAd.splashClickEyeAnimationFinish();
                    }
                }
            });
        }
    }
}
