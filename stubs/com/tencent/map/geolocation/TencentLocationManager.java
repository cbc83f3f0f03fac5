// Stands in for the Tencent location SDK (com.tencent.map.geolocation), a device/host service: a plain stand-in.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Answers every request with the location given by the system property "wine.location":
// "lat,lng,nation,province,city,district,street,streetNo,name,address[,cityCode]" (no commas inside values).
public class TencentLocationManager {
    private static final String DEFAULT_LOCATION =
            "31.230416,121.473701,中国,上海市,上海市,黄浦区,人民大道,200号,上海市人民政府,上海市黄浦区人民大道200号,310000";

    private static TencentLocationManager instance;

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    // Returns 0 (request accepted); the fix arrives on the given looper.
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        String[] values = System.getProperty("wine.location", DEFAULT_LOCATION).split(",", -1);
        if (values.length < 10) {
            throw new IllegalArgumentException("wine.location needs lat,lng,nation,province,city,district,street,streetNo,name,address");
        }
        final TencentLocation location = new TencentLocation(values);
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(location, TencentLocation.ERROR_OK, "");
            }
        });
        return 0;
    }
}
