package com.ixrirel.wine.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts the verification-code button down ("60s", "59s" ...) and keeps it disabled until the
 * time is over, then gives it back its text.
 */
public class CodeCountDownTimer extends CountDownTimer {

    private TextView button;
    private CharSequence text;

    /**
     * The last argument is passed as 60 or 1000 by the callers; the display counts the timer's own
     * seconds.
     */
    public CodeCountDownTimer(Context context, long millisInFuture, long countDownInterval, TextView button, int count) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
        button.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }

}
