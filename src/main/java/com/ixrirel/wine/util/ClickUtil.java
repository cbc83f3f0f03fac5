/*
 * Debounces taps: each bound view gets its own listener, which remembers when it last let a tap
 * through.
 */
package com.ixrirel.wine.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Binds a click listener that ignores a second tap within 500 ms. The three names are the same
 * binder.
 */
public class ClickUtil {

    private static final long INTERVAL = 500;

    public interface ClickListener {
        void onClick();
    }

    public static void setOnClick(View view, final ClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starts at -500 so the first tap always passes, since elapsedRealtime is never
            // negative.
            private long last = -INTERVAL;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Taps at 1000, 1300 and 1600 ms: 1300 is dropped (300 < 500), and 1600 passes
                // because a dropped tap does not reset last.
                if (now - last < INTERVAL) return;
                last = now;
                listener.onClick();
            }
        });
    }

    public static void setClickListener(View view, ClickListener listener) {
        setOnClick(view, listener);
    }

    public static void setOnClickListener(View view, ClickListener listener) {
        setOnClick(view, listener);
    }

}
