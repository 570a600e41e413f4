// Stand-in for the AMap location SDK (com.amap.api.location; it needs the device's GPS and AMap's servers):
// AMapLocationClient. The device sits at a fixed point, the setting "amap.location" ("lat,lng" in GCJ-02 degrees,
// a system property; default 23.1370,113.3250 in 广州市天河区, a delivery county of the seed, by 天河体育中心
// in the place table stubs/data/places.json). startLocation delivers one fix at that point to the listener on the
// main thread (and again each interval when the option is not once-only). deviceLocation() is read by the other AMap
// stand-ins (my-location layer, track gathering).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private Runnable pending;

    /**
     * The context is ignored; AMap's client needs it to reach the device's location services.
     */
    public AMapLocationClient(Context context) {
    }

    /** The device location setting: {latitude, longitude}. */
    public static double[] deviceLocation() {
        String[] parts = System.getProperty("amap.location", "23.1370,113.3250").split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * No positioning runs here, unlike AMap's client: every fix is the configured point, its
     * accuracy is always 10, and it never reports an error.
     */
    public void startLocation() {
        stopLocation();
        pending = new Runnable() {
            @Override
            public void run() {
                double[] fix = deviceLocation();
                AMapLocation location = new AMapLocation("gps");
                location.setLatitude(fix[0]);
                location.setLongitude(fix[1]);
                location.setAccuracy(10);
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
                if (!option.onceLocation && pending == this) {
                    main.postDelayed(this, option.interval);
                }
            }
        };
        main.post(pending);
    }

    public void stopLocation() {
        if (pending != null) {
            main.removeCallbacks(pending);
            pending = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
