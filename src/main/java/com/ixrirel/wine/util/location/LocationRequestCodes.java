/*
 * Gates location work behind runtime permissions, choosing the permission set by SDK level. On
 * Android M and above it checks only fine location. If that is missing it asks the system through
 * the Activity; if it is granted it runs AndPermission over the whole set, calling back on grant
 * and showing a tip on denial.
 */
package com.ixrirel.wine.util.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.ixrirel.wine.util.PermissionConstants;
import com.ixrirel.wine.util.PermissionUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * Checks location permission on construction. The callback runs only on pre-M devices or from the
 * first handler of the AndPermission chain, never after the system dialog.
 */
public class LocationRequestCodes {

    /**
     * The system dialog's result goes to the Activity under this code, not to this class.
     */
    public static int requestCode = PermissionConstants.LocationRequestCodes.REQUEST_CODE;

    private Context context;

    public interface PermissionCallback {

        void onGranted();

    }

    /**
     * Permissions requested on Android versions below 10
     */
    public static String[] legacyPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Permissions requested on Android 10 and above
     */
    public static String[] androidQPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Both arrays hold the same four permissions, so either branch requests the same set.
     */
    public static String[] getRequiredPermissions() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? androidQPermissions : legacyPermissions;
    }

    public LocationRequestCodes(Context context, final PermissionCallback callback) {
        this.context = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Requires an Activity context, or the cast throws ClassCastException.
                ActivityCompat.requestPermissions((Activity) this.context, getRequiredPermissions(),
                        requestCode);
            } else {
                AndPermission.with(this.context)
                        .permission(getRequiredPermissions())
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                callback.onGranted();
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // On denial the callback is not called; the user only sees the
                                // tip.
                                PermissionUtil.showPermissionTip(LocationRequestCodes.this.context,"请打开定位权限");
                            }
                        }).start();
            }

        } else {

            // Below M, permissions are granted at install, so the callback runs synchronously
            // inside the constructor.
            callback.onGranted();
        }

    }
}
