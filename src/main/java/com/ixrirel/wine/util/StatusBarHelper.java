package com.ixrirel.wine.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.WindowManager;

public class StatusBarHelper {

    /**
     * Paints the status bar with the color, darkened by alpha (0 keeps the color, 255 is black).
     * Status bar colors exist from API 21.
     */
    public static void setColor(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            float a = 1 - alpha / 255f;
            activity.getWindow().setStatusBarColor(Color.rgb((int) (Color.red(color) * a + 0.5),
                    (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5)));
        }
    }

}
