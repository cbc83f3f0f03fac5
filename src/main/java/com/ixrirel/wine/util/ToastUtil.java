/*
 * Shows a short toast with the given text through the context passed at construction.
 */
package com.ixrirel.wine.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private Context context;

    public ToastUtil(Context context) {
        this.context = context;
    }

    public void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
