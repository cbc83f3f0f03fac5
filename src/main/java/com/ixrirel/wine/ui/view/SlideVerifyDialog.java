/*
 * Slide-to-verify dialog: the SeekBar in its layout is watched only for the moment the thumb is
 * released, and that release either passes the check or resets the bar.
 */
package com.ixrirel.wine.ui.view;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.SeekBar;

import com.ixrirel.wine.R;

/**
 * Slide check shown before an SMS code is sent. Releasing the thumb at the end (95% or more)
 * dismisses the dialog and reports onVerified; released earlier it springs back to the start.
 */
public class SlideVerifyDialog extends Dialog {

    public interface SlideVerifyListener {
        void onVerified();
    }

    private SlideVerifyListener listener;

    public SlideVerifyDialog(Context context, SlideVerifyListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform refuses window features once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_slide_verify);
        SeekBar seekBar = findViewById(R.id.slide_verify_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Integer arithmetic: with max 100 the thumb must reach 95; with max 10, 10*95/100
                // gives 9.
                if (seekBar.getProgress() >= seekBar.getMax() * 95 / 100) {
                    // The dialog is closed before the listener is told, so the listener runs with
                    // it already dismissed.
                    dismiss();
                    listener.onVerified();
                } else {
                    // Animates the progress property back to 0 over 200 ms through setProgress, so
                    // the user must drag again.
                    ObjectAnimator.ofInt(seekBar, "progress", 0).setDuration(200).start();
                }
            }
        });
    }
}
