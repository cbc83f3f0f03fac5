/*
 * Singleton wrapper over one private preferences file that holds the first-launch, guide and
 * protocol flags.
 */
package com.ixrirel.wine.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App flags kept in SharedPreferences. One instance per application.
 */
public class PrefUtils {

    private static final String NAME = "wine_prefs";
    private static final String KEY_FIRST_IN = "first_in";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";
    private static final String KEY_PROTOCOL_AGREED = "protocol_agreed";

    private static PrefUtils instance;

    private Context context;
    private SharedPreferences prefs;

    private PrefUtils(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized PrefUtils getInstance(Context context) {
        // Rebuilt whenever a different application context is passed; only the application context
        // is stored, never the caller's Activity.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PrefUtils(context.getApplicationContext());
        }
        return instance;
    }

    public static PrefUtils getPrefs(Context context) {
        return getInstance(context);
    }

    public boolean isFirstIn() {
        // Defaults to true when the key was never written, so a fresh install counts as a first
        // launch.
        return prefs.getBoolean(KEY_FIRST_IN, true);
    }

    public void setFirstIn(boolean firstIn) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        prefs.edit().putBoolean(KEY_FIRST_IN, firstIn).apply();
    }

    public void setGuideShown(boolean shown) {
        prefs.edit().putBoolean(KEY_GUIDE_SHOWN, shown).apply();
    }

    public void setProtocolAgreed(boolean agreed) {
        prefs.edit().putBoolean(KEY_PROTOCOL_AGREED, agreed).apply();
    }

}
