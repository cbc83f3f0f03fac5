package com.ixrirel.wine.util.location;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.ixrirel.wine.R;
import com.ixrirel.wine.base.BaseActivity;
import com.ixrirel.wine.util.LogUtil;
import com.ixrirel.wine.util.NetworkUtil;
import com.ixrirel.wine.util.ToastUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets one location fix after the permission check and answers the bridge callback with a JSON
 * string.
 */
public class LocationService {

    private Context context;

    private TencentLocationManager locationManager;

    public LocationService(Context context) {
        this.context = context;
    }

    /**
     * Replies {"code":"0","data":{...}} on success or {"code":"1","msg":reason} on failure. Nothing is
     * sent when offline or when permission has to be asked.
     */
    public void requestLocation(final CallBackFunction callback) {
        new LocationRequestCodes(this.context, new LocationRequestCodes.PermissionCallback() {
            @Override
            public void onGranted() {
                // The offline check runs before showLoading(), so there is no progress to dismiss on this
                // early return.
                if (!NetworkUtil.isNetworkConnected((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))) {
                    new ToastUtil(context).show(context.getResources().getString(R.string.no_net));
                    return;
                }
                // showLoading() here pairs with hideLoading() at the end of the listener, which runs on success and on
                // failure.
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).showLoading();
                }
                locationManager = TencentLocationManager.getInstance(context);
                // Delivering on the main looper makes the bridge reply and hideLoading() run on the UI
                // thread.
                locationManager.requestSingleFreshLocation(null, new TencentLocationListener() {
                    @Override
                    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                        LogUtil.log("TencentLocation:" + error + reason);
                        Map<String, Object> reply = new HashMap<>();
                        boolean isSuccess = false;
                        // Success needs a non-null location and ERROR_OK. Any other code goes to
                        // the failure reply, with reason as its message.
                        if (tencentLocation != null && error == TencentLocation.ERROR_OK) {
                            Map<String, String> map = new HashMap<>();
                            map.put("address", tencentLocation.getAddress());
                            map.put("province", tencentLocation.getProvince());
                            map.put("city", tencentLocation.getCity());
                            map.put("cityCode", tencentLocation.getCityCode());
                            map.put("nation", tencentLocation.getNation());
                            map.put("name", tencentLocation.getName());
                            map.put("provider", tencentLocation.getProvider());
                            map.put("district", tencentLocation.getDistrict());
                            map.put("street", tencentLocation.getStreet());
                            map.put("streetNo", tencentLocation.getStreetNo());
                            map.put("floor", tencentLocation.getIndoorBuildingFloor());
                            // Concatenating "" turns the coordinates into strings, so every data
                            // value is a String, e.g. 31.2 becomes "31.2".
                            map.put("latitude", tencentLocation.getLatitude() + "");
                            map.put("longitude", tencentLocation.getLongitude() + "");
                            reply.put("code", "0");
                            reply.put("data", map);
                            isSuccess = true;
                        }
                        if (!isSuccess) {
                            reply.put("code", "1");
                            reply.put("msg", reason);
                        }
                        // The callback may be null. Progress is still dismissed either way.
                        if (callback != null) {
                            callback.onCallBack(new Gson().toJson(reply));
                        }
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).hideLoading();
                        }
                    }

                    @Override
                    public void onStatusUpdate(String name, int status, String desc) {

                    }
                }, Looper.getMainLooper());

            }
        });
    }
}
