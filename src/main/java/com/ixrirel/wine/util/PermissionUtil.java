/*
 * Puts the QR scanner behind the camera permission through AndPermission. On grant, the prepared
 * ScanActivity intent is started for the caller's request code; on denial, a tip offers the app's
 * settings page. Both requestPermission overloads share request() and differ only in whether the
 * fragment or the activity receives the result. The class also shows the dialog that answers a
 * WebView's geolocation prompt.
 */
package com.ixrirel.wine.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.GeolocationPermissions;
import android.support.v4.app.Fragment;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Request;

import java.util.List;

import scanner.ScanActivity;

/**
 * Camera permission for the QR scanner, and the tip that sends the user to the app's settings.
 */
public class PermissionUtil {

    public static final String[] CAMERA_PERMISSIONS = {Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE};
    public static final int CAMERA_REQUEST_CODE = 201;
    public static final int SETTINGS_REQUEST_CODE = 202;
    public static final int PERMISSION_CODE = 203;

    private Context context;

    public PermissionUtil(Context context) {
        this.context = context;
    }

    /**
     * Asks for the camera, then starts the scanner from the fragment or activity for requestCode.
     * The scan result comes back in the extra "codedContent".
     */
    public void requestPermission(final Fragment fragment, final int requestCode, String title) {
        // Built before asking and captured by the grant action, which runs later.
        final Intent intent = new Intent(context, ScanActivity.class).putExtra("title", title);
        // This overload starts ScanActivity from the fragment, so the result arrives in the
        // fragment's onActivityResult.
        request(AndPermission.with(fragment), new Action() {
            @Override
            public void onAction(List<String> permissions) {
                fragment.startActivityForResult(intent, requestCode);
            }
        });
    }

    public void requestPermission(final Activity activity, final int requestCode, String title) {
        final Intent intent = new Intent(context, ScanActivity.class).putExtra("title", title);
        request(AndPermission.with(activity), new Action() {
            @Override
            public void onAction(List<String> permissions) {
                activity.startActivityForResult(intent, requestCode);
            }
        });
    }

    private void request(Request request, Action granted) {
        // Only Permission.CAMERA is requested here, and a denial of it leads to the settings tip.
        request.permission(Permission.CAMERA)
                .onGranted(granted)
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Uses the context given to the constructor, so that context must be an
                        // Activity for the settings button to work.
                        showPermissionTip(context, "请打开相机权限");
                    }
                })
                .start();
    }

    /**
     * Alias of the fragment overload.
     */
    public void startScan(Fragment fragment, int requestCode, String title) {
        requestPermission(fragment, requestCode, title);
    }

    /**
     * "去设置" opens the app's settings page for SETTINGS_REQUEST_CODE. The context must be an
     * Activity.
     */
    public static void showPermissionTip(final Context context, String msg) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A package Uri for this app, so the settings screen opens on the app's
                        // own details page.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        ((Activity) context).startActivityForResult(intent, SETTINGS_REQUEST_CODE);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Asks the user whether the page at origin may have the location; the answer goes to callback
     * and is not kept.
     */
    public static void askLocation(Context context, final String origin, final GeolocationPermissions.Callback callback) {
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons share this listener, and only the positive button passes true.
                callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
            }
        };
        // Not cancelable, so neither back nor an outside tap can close it without an answer
        // reaching the callback.
        new AlertDialog.Builder(context).setTitle("提示信息").setMessage(origin + " 请求获取您的位置")
                .setPositiveButton("允许", answer).setNegativeButton("拒绝", answer).setCancelable(false).show();
    }

    /**
     * Alias of showPermissionTip.
     */
    public static void showSettingsDialog(Context context, String msg) {
        showPermissionTip(context, msg);
    }

}
