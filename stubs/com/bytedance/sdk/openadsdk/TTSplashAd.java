// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service not rebuilt here: a plain stand-in.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

// A placeholder splash: a coloured box reading "广告". Once on screen it reports its show and,
// after SHOW_MILLIS, its time-over; a tap reports a click.
public class TTSplashAd {
    private static final long SHOW_MILLIS = 3000;
    // A landing-page ad: never a download (type 4)
    private static final int INTERACTION_TYPE = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView splashView;
    private AdInteractionListener listener;
    private ISplashClickEyeListener clickEyeListener;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onAdTimeOver();
            }
        }
    };

    TTSplashAd(Context context) {
        splashView = new TextView(context);
        splashView.setText("广告");
        splashView.setTextSize(32);
        splashView.setTextColor(Color.WHITE);
        splashView.setBackgroundColor(0xFFE7542E);
        splashView.setGravity(Gravity.CENTER);
        splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(v, INTERACTION_TYPE);
                }
            }
        });
        splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Posted: the caller sets its listener right after adding the view.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdShow(splashView, INTERACTION_TYPE);
                        }
                        handler.postDelayed(timeOver, SHOW_MILLIS);
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    // Not a download ad: nothing is ever reported here.
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashClickEyeListener(ISplashClickEyeListener listener) {
        this.clickEyeListener = listener;
    }

    public void splashClickEyeAnimationFinish() {
        if (clickEyeListener != null) {
            clickEyeListener.onSplashClickEyeAnimationFinish();
        }
    }

    // No click-eye size: callers fall back to their own.
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }
}
