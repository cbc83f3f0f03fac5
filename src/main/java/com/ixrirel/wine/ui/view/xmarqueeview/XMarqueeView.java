/*
 * Ticker that loads every adapter view into a ViewFlipper and flips on its own, with a slide-up
 * animation, once there are at least two.
 */
package com.ixrirel.wine.ui.view.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Vertical ticker: flips through the adapter's items, each sliding up every 3 seconds.
 */
public class XMarqueeView extends ViewFlipper {

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Offsets are in the view's own height: the incoming view starts one height below and ends
        // in place, and the outgoing view moves up one height.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setFlipInterval(3000);
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    public void setAdapter(MarqueeAdapter adapter) {
        // Stopping and clearing first means a new adapter replaces the old items instead of adding
        // to them.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            addView(adapter.getView(i));
        }
        // With zero or one item there is nothing to flip to, so the view stays still.
        if (adapter.getItemCount() > 1) {
            startFlipping();
        }
    }
}
