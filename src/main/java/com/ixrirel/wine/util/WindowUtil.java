package com.ixrirel.wine.util;

import android.app.Activity;
import android.view.WindowManager;

public class WindowUtil {

    /**
     * The window shrinks above the soft keyboard, so inputs in web pages stay visible.
     */
    public static void apply(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

}
