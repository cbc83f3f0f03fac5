/*
 * Connectivity check: false when there is no active network, or when one exists but is not
 * connected.
 */
package com.ixrirel.wine.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check.
 */
public class NetworkUtil {

    public static boolean isNetworkConnected(ConnectivityManager manager) {
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
