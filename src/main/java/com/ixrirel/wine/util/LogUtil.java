/*
 * Logs info and debug lines under one tag; String.valueOf turns a null message into "null".
 */
package com.ixrirel.wine.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "wine";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

}
