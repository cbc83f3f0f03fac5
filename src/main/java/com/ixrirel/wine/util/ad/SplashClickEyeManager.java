/*
 * Shrinks a splash-ad view into a small floating window through a process-wide singleton that
 * holds the window size, margins, alignment and animation duration. A caller may first call
 * prepareSplashAd to record the ad and the container size; this also recomputes the window size
 * from the ad's own dp size when the ad gives one. attachClickEye moves the view into the splash
 * container and animates it, scaling, toward the bottom corner. When the animation ends it
 * reparents the view into a wrapper FrameLayout placed in the root at the equivalent offset. The
 * running flag is only stored here for callers.
 */
package com.ixrirel.wine.util.ad;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.ixrirel.wine.app.App;
import com.ixrirel.wine.util.DensityUtil;

public class SplashClickEyeManager {

    public interface ClickEyeAnimationCallback {
        void onAnimationStart(int animationDuration);

        void onAnimationEnd();
    }

    private volatile static SplashClickEyeManager instance;

    /**
     * Floating window size in pixels, computed by updateSize.
     */
    private int clickEyeWidth;

    private int clickEyeHeight;

    private int marginX;

    private int marginY;

    /**
     * 0表示左对齐，其他值表示右对齐
     */
    private int alignRight;

    private int duration;

    private int[] screenLocation = new int[2];

    /**
     * Container size captured by prepareSplashAd, used by attachClickEye when the container
     * reports a width or height of 0.
     */
    private int targetWidth;

    private int targetHeight;

    private boolean running = false;

    private TTSplashAd splashAd;

    /**
     * splashAd is still null at this point, so updateSize takes the default size derived from the
     * screen.
     */
    private SplashClickEyeManager() {
        Context context = App.getInstance().getApplicationContext();
        updateSize(context);
        //设置默认参数信息
        marginX = DensityUtil.dp2px(context, 16f);
        marginY = DensityUtil.dp2px(context, 100f);
        alignRight = 1;
        duration = 300;
    }

    /**
     * Double-checked locking; the volatile field keeps another thread from seeing a partly
     * constructed instance.
     */
    public static SplashClickEyeManager getInstance() {
        if (instance == null) {
            synchronized (SplashClickEyeManager.class) {
                if (instance == null)
                    instance = new SplashClickEyeManager();
            }
        }
        return instance;
    }

    /**
     * Without an ad size, the default uses 30% of the shorter screen side at 9:16: on a 1080 by
     * 2340 screen, minLen is 1080, the width is 324 and the height is 324 * 16 / 9 = 576.
     */
    private void updateSize(Context context) {
        int width = ScreenUtil.getScreenWidth(context), height = ScreenUtil.getScreenHeight(context);
        int minLen = Math.min(width, height);

        if (splashAd != null && splashAd.getSplashClickEyeSizeToDp() != null) {
            clickEyeWidth = ScreenUtil.dp2px(context, splashAd.getSplashClickEyeSizeToDp()[0]);
            clickEyeHeight = ScreenUtil.dp2px(context, splashAd.getSplashClickEyeSizeToDp()[1]);
        } else {
            clickEyeWidth = Math.round(minLen * 0.3f);
            clickEyeHeight = Math.round(clickEyeWidth * 16 / 9f);
        }
    }

    public void clearSplashAd() {
        this.splashAd = null;
    }

    public boolean isRunning() {
        return running;
    }

    public void prepareSplashAd(TTSplashAd splashAd, View mCountDownView, View mSplashContainer) {
        this.splashAd = splashAd;
        mCountDownView.getLocationOnScreen(screenLocation);
        targetWidth = mSplashContainer.getWidth();
        targetHeight = mSplashContainer.getHeight();
        updateSize(App.getInstance());
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Returns null when clickEye or root is null; otherwise it returns the wrapper at once, and
     * the wrapper stays empty until the animation ends.
     */
    public ViewGroup attachClickEye(final View clickEye, final ViewGroup mSplashContainer, final ViewGroup root, final ClickEyeAnimationCallback callback) {
        if (clickEye == null || root == null) {
            return null;
        }
        final int[] eyeLocation = new int[2];
        clickEye.getLocationOnScreen(eyeLocation);
        final Context context = root.getContext();
        final int eyeWidth = clickEye.getWidth(), eyeHeight = clickEye.getHeight();
        int targetWidth = mSplashContainer.getWidth();
        int targetHeight = mSplashContainer.getHeight();
        //用户没有手动调用prepare时临时赋值
        if (targetWidth == 0) targetWidth = this.targetWidth;
        if (targetHeight == 0) targetHeight = this.targetHeight;
        //计算缩放比例
        final float scaleX = this.clickEyeWidth / (float) eyeWidth;
        final float scaleY = this.clickEyeHeight / (float) eyeHeight;
        //计算位移
        float translationX = alignRight == 0 ? marginX : targetWidth - marginX - clickEyeWidth;
        final float translationY = targetHeight - marginY - clickEyeHeight;

        ScreenUtil.removeFromParent(clickEye);
        //添加到上一层容器
        mSplashContainer.addView(clickEye, new FrameLayout.LayoutParams(eyeWidth, eyeHeight));
        //执行补间动画
        final FrameLayout wrapper = new FrameLayout(context);

        // A top-left pivot keeps scaling anchored at the corner that x() and y() move, so the
        // scaled view lands exactly at the computed position.
        clickEye.setPivotX(0f);
        clickEye.setPivotY(0f);

        // The listener reads translationX through this final copy.
        final float finalTranslationX = translationX;
        // A tension of 0 removes the overshoot, leaving a decelerating ease-out over the
        // configured duration.
        clickEye.animate().scaleX(scaleX).scaleY(scaleY).x(translationX).y(translationY).setInterpolator(new OvershootInterpolator(0f)).setDuration(duration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (callback != null) {
                    callback.onAnimationStart(duration);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //改变位置
                ScreenUtil.removeFromParent(clickEye);
                // Scale and position are reset so that, after the move, only the wrapper's size
                // and translation place the view.
                clickEye.setScaleX(1f);
                clickEye.setScaleY(1f);
                clickEye.setX(0f);
                clickEye.setY(0f);
                //放置到最上面的父容器
                int[] pr = new int[2];
                root.getLocationOnScreen(pr);
                // Shifts the container-relative target by the eye's screen position taken before
                // the move, minus the root's screen position, giving a translation inside root.
                float endX = finalTranslationX - pr[0] + eyeLocation[0];
                float endY = translationY - pr[1] + eyeLocation[1];

                wrapper.addView(clickEye, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                FrameLayout.LayoutParams wrapperParams = new FrameLayout.LayoutParams(clickEyeWidth, clickEyeHeight);
                root.addView(wrapper, wrapperParams);
                wrapper.setTranslationX(endX);
                wrapper.setTranslationY(endY);
                if (callback != null) {
                    callback.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        return wrapper;
    }
}
