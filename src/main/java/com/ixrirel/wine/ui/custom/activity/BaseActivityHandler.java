/*
 * Runs on a given Looper and turns integer message codes into UI actions on one Activity: it hides
 * or shows a loading dialog, shows an alert whose button may finish the activity, or shows a
 * toast. The loading dialog is created up front and rebuilt lazily by getProgressDialog after
 * dismissDialogs drops it. The latest alert is kept in dialog so that dismissDialogs can close
 * both. handleMessage drops messages once the activity is finishing and logs any exception instead
 * of throwing.
 */
package com.ixrirel.wine.ui.custom.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixrirel.wine.ui.view.LoadingDialog;
import com.ixrirel.wine.util.AndroidUtil;
import com.ixrirel.wine.util.LogUtil;
import com.ixrirel.wine.util.NetworkUtil;
import com.ixrirel.wine.util.StringUtil;
import com.ixrirel.wine.util.ToastUtil;

public class BaseActivityHandler extends Handler {
    /**
     * Last alert built by message code 3 or 4; the next such message replaces it without
     * dismissing it.
     */
    protected Dialog dialog;
    private LoadingDialog progressDialog;
    private Activity activity;

    public BaseActivityHandler(Looper looper,
                               Activity activity) {
        super(looper);

        this.activity = activity;
        // Built eagerly; getProgressDialog only rebuilds it after dismissDialogs has set it to
        // null.
        this.progressDialog = LoadingDialog.create(activity);
    }


    public boolean isNetworkAvailable() {
        return NetworkUtil.isNetworkConnected((ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE));
    }


    /**
     * Closes and forgets both dialogs. An exception from the first dismiss is printed and
     * swallowed, and it also skips the loading-dialog step.
     */
    public void dismissDialogs() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily recreates the loading dialog when it has been cleared, so the only way it returns
     * null here is when activity is null.
     */
    public LoadingDialog getProgressDialog() {

        if (progressDialog == null && null != activity) {
            progressDialog = LoadingDialog.create(activity);
        }
        return progressDialog;
    }

    /**
     * 获取应用程序版本号(versionName)
     *
     * @return 软件版本号
     */
    public String getVersionName() {
        // StringUtil.defaultIfEmpty supplies "0" for an empty name, and the catch block uses "0"
        // as well when the package lookup throws.
        String version = null;
        try {
            version = activity.getPackageManager().getPackageInfo(
                    this.activity.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS).versionName;
            version = StringUtil.defaultIfEmpty(version, "0");
        } catch (Exception e) {
            e.printStackTrace();
            version = "0";
        }

        return version;
    }

    @Override
    public void handleMessage(Message msg) {
        try {

            // Messages can still arrive after the activity has begun finishing; they are skipped
            // so no dialog is shown then.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Code 1 reads the field directly, so a dialog already cleared by
                    // dismissDialogs is not recreated just to be dismissed.
                    if (progressDialog != null) {
                        try {
                            getProgressDialog().dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 2:
                    // Code 2 takes msg.obj's text as the message when present. getProgressDialog
                    // recreates the dialog if needed, and the dialog stays cancelable by the user
                    // after showing.
                    if (null != msg.obj) {
                        getProgressDialog().setMessage(msg.obj.toString());
                    }
                    if (!activity.isFinishing()) {
                        try {
                            getProgressDialog().show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (getProgressDialog() != null) {
                        getProgressDialog().setCancelable(true);
                    }
                    break;
                case 3: // dialog tips
                    // Codes 3, 4 and 5 call msg.obj.toString(), so a null obj throws here and ends
                    // up only in the log through the outer catch.
                    dialog = AndroidUtil.createDialog(activity, "提示",
                            msg.obj.toString(), null);
                    dialog.show();
                    break;
                case 4: // dialog tips, closes the activity on click
                    dialog = AndroidUtil.createDialog(activity, "提示",
                            msg.obj.toString(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Finishing the activity makes later messages hit the
                                    // isFinishing check and be ignored.
                                    activity.finish();
                                }
                            });
                    dialog.show();
                    break;
                case 5:
                    new ToastUtil(activity).show(msg.obj.toString());
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            // Logs only the exception message, prefixed with the class name, without the stack
            // trace.
            LogUtil.log("BaseActivityHandler" + ex.getMessage());
        }
    }

}
