// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here: a plain stand-in.
package com.bytedance.sdk.openadsdk;

public interface ISplashClickEyeListener {
    boolean isSupportSplashClickEye(boolean isSupport);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
