/*
 * Requests full-screen and reward video ads from the ad SDK on behalf of a JS-bridge caller and
 * shows each one as soon as its video is cached. The outcome goes back through a CallBackFunction
 * as the string "error" or "adClose". The constructor creates the SDK's native loader once,
 * showing the host activity's loading indicator. Each load method builds an AdSlot and registers a
 * listener: the load callback attaches interaction and download listeners, and the cached callback
 * hides the indicator and calls show. The callbacks also set two shared flags, adReady and
 * downloading.
 */
package com.ixrirel.wine.util.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.util.LogUtil;

public class AdLoader {
    /**
     * Set to false when an ad object arrives and to true once its video is cached.
     */
    private boolean adReady;

    /**
     * Native loader created by initAdNative; both load methods dereference it, so it must have
     * been created before any load call.
     */
    private TTAdNative adNative;
    //下载进行中时为true，onIdle时重置
    private boolean downloading = false;

    /**
     * Selects which AdSlot shape createAdSlot builds; nothing in this class changes it from true.
     */
    private boolean expressView = true;

    /**
     * Both show calls cast this to Activity, so ads can only be shown from an Activity context; a
     * BaseActivity also gets the loading indicator.
     */
    Context context;

    public AdLoader(Context context, BridgeWebView webView) {
        this.context = context;
        // initAdNative runs here, so adNative exists before the first load unless its creation
        // threw.
        initAdNative();
    }

    private void dismissProgress() {
        if (isActivityContext()) {
            ((BaseActivity) context).hideLoading();
        }
    }

    private boolean isActivityContext() {
        return context instanceof BaseActivity;
    }

    /**
     * Both shapes disable deep links and use the LOAD type with the given code id and orientation;
     * the express shape also declares an accepted express view size of 500 by 500.
     */
    private AdSlot createAdSlot(String codeId, int orientation) {
        AdSlot adSlot = null;
        if (expressView) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(false)
                    .setOrientation(orientation)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setExpressViewAcceptedSize(500, 500)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setOrientation(orientation)
                    .setSupportDeepLink(false)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build();
        }
        return adSlot;
    }

    private void showProgress() {
        if (isActivityContext()) {
            ((BaseActivity) context).showLoading();
        }
    }

    /**
     * The indicator shown here is hidden only on failure; on success it stays up until a later
     * load reports an error, caches its video or shows the ad.
     */
    public void initAdNative() {
        showProgress();
        try {
            adNative = TTAdManagerHolder.getAdManager().createAdNative(context);
        }catch (Exception ex) {
            ex.printStackTrace();
            // On failure adNative keeps its previous value, which is null on first construction,
            // so a later load call would hit a null loader.
            dismissProgress();
        }
    }

    /**
     * Shows no indicator of its own and relies on the one left visible by initAdNative; the
     * callback receives "error" on load failure or "adClose" when the ad closes.
     */
    public void loadFullScreenVideoAd(String codeId, int orientation, final CallBackFunction callback) {
        AdSlot adSlot = createAdSlot(codeId, orientation);
        //请求广告，缓存完成后展示
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("TTAdMgr", "Callback --> onError: " + code + ", " + message);
                AdToast.showToast(context, message);
                // The bridge is told before the indicator is hidden, unlike the reward path, which
                // hides it first.
                callback.onCallBack("error");
                dismissProgress();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.e("TTAdMgr", "Callback --> onFullScreenVideoAdLoad");
                adReady = false;
                //设置全屏视频广告交互回调
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        dismissProgress();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // On this path the bridge gets no reply for a shown, completed or skipped
                        // video; the close is the only success signal.
                        callback.onCallBack("adClose");
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // Turns download state changes from the ad's app-download button into user
                // messages, with a display delay of 1.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Progress callbacks repeat while a download runs, so this flag lets only
                        // the first one show its message; onIdle clears it for the next download.
                        if (!downloading) {
                            downloading = true;
                            AdToast.showMessage(context, "下载中，点击下载区域暂停", 1);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        AdToast.showMessage(context, "下载暂停，点击下载区域继续", 1);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        AdToast.showMessage(context, "下载失败，点击下载区域重新下载", 1);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        AdToast.showMessage(context, "下载完成，点击下载区域重新下载", 1);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        AdToast.showMessage(context, "安装完成，点击下载区域打开", 1);
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtil.log("Callback ---------------------");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                Log.e("TTAdMgr", "Callback --> onFullScreenVideoCached");
                adReady = true;
                dismissProgress();
                // Shows the ad with the GAME_GIFT_BONUS scene and no custom scene name.
                ad.showFullScreenVideoAd((Activity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        });
    }

    /**
     * As on the full-screen path, the callback receives "error" on load failure and "adClose" when
     * the ad is closed; it also gets "error" on a video error.
     */
    public void loadRewardVideoAd(String codeId, int orientation, final CallBackFunction callback) {
        AdSlot adSlot = createAdSlot(codeId, orientation);

        //请求广告，缓存完成后展示
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e("TTAdMgr", "Callback --> onError: " + code + ", " + message);
                AdToast.showToast(context, message);
                dismissProgress();
                callback.onCallBack("error");
            }

            // Logs only; showing happens in the overload that receives the ad.
            @Override
            public void onRewardVideoCached() {
                Log.e("TTAdMgr", "Callback --> onRewardVideoCached");

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e("TTAdMgr", "Callback --> onRewardVideoAdLoad");
                adReady = false;

                // onAdShow hides the indicator, onAdClose replies "adClose" and onVideoError
                // replies "error"; the rest only log or do nothing.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        dismissProgress();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        callback.onCallBack("adClose");
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        Log.e("TTAdMgr", "Callback --> rewardVideoAd error");
                        dismissProgress();
                        // Progress is dismissed before the bridge is told, as in the load error
                        // above.
                        callback.onCallBack("error");
                    }

                    // The reward outcome is only logged; the bridge never learns whether the
                    // reward was verified.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e("TTAdMgr", "Callback --> rewardVerify");
                    }

                    @Override
                    public void onSkippedVideo() {

                        Log.e("TTAdMgr", "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });
                // Play-again events only log and never reach the bridge callback.
                ad.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                        Log.e("TTAdMgr", "Callback --> rewardPlayAgain error");

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        String msgRewardPlayAgain = "rewardPlayAgain verify:" + rewardVerify + " " +
                                "amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e("TTAdMgr", "Callback --> " + msgRewardPlayAgain);
                    }

                    @Override
                    public void onSkippedVideo() {

                        Log.e("TTAdMgr", "Callback --> rewardPlayAgain has onSkippedVideo");
                    }
                });

                // Tracks the shared downloading flag the same way as the full-screen path but
                // shows no messages.
                ad.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        downloading = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloading) {
                            downloading = true;

                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }

            //缓存完成后直接展示
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e("TTAdMgr", "Callback --> onRewardVideoCached");
                adReady = true;
                dismissProgress();
                // Shows the ad with the CUSTOMIZE_SCENES scene and the scene name "scenes_test".
                ad.showRewardVideoAd((Activity) context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }

        });
    }
}
