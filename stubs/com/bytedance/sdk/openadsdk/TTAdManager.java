// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here: a plain stand-in.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
