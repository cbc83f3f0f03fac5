package com.ixrirel.wine.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * Base of the "TT" object the web pages call. Subclasses add their @JavascriptInterface methods.
 */
public class BaseJsInterface {
    private Context context;

    public BaseJsInterface(Context context) {
        this.context = context;
    }

    /**
     * Installed activities that can open the URL (e.g. a map or WeChat scheme); empty if none.
     */
    public List<ResolveInfo> findHandlers(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }
}
