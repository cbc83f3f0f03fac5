package com.ixrirel.wine.util;

import android.app.Activity;

import com.jaeger.library.StatusBarUtil;

public class StatusBarHelper {

    /**
     * Paints the status bar with the color, darkened by alpha (0 keeps the color, 255 is black).
     */
    public static void setColor(Activity activity, int color, int alpha) {
        StatusBarUtil.setColor(activity, color, alpha);
    }

}
