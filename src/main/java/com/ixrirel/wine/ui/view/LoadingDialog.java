/*
 * Dialog that builds a titleless loading layout in its constructor and lets callers change its
 * message text. The no-title feature is requested before setContentView, because the window
 * accepts features only before content is set.
 */
package com.ixrirel.wine.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.ixrirel.wine.R;

/**
 * A plain loading dialog: a spinning ProgressBar and a message.
 */
public class LoadingDialog extends Dialog {

    private TextView mTvMessage;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        mTvMessage = findViewById(R.id.tv_message);
    }

    public static LoadingDialog create(Activity activity) {
        return new LoadingDialog(activity);
    }

    public void setMessage(String message) {
        // Safe to call any time after construction, since mTvMessage is looked up there; it does
        // not show the dialog.
        mTvMessage.setText(message);
    }

}
