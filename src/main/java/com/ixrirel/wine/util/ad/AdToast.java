/*
 * Static hooks that the ad loader calls with SDK error text and download-state messages.
 */
package com.ixrirel.wine.util.ad;

import android.content.Context;

final public class AdToast {

    public static void showToast(Context context, String msg) {
    }

    public static void showMessage(Context context, String msg, int delay) {
    }

}
