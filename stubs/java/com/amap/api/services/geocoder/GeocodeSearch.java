// Stand-in for the AMap search SDK (com.amap.api.services.geocoder; real geocoding needs AMap's servers):
// GeocodeSearch over the place table (PoiItem.search). A reverse geocode answers with the nearest place's address and
// the places within the query's radius; a geocode answers with the places matching the name (in the city, if
// given). Results arrive on the main thread with code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // The listener is read when the request is made, so a listener set afterwards does not get
        // this answer.
        final OnGeocodeSearchListener l = listener;
        // The table search runs inside the posted task, on the main thread itself; the SDK
        // searches off it and only delivers the callback there.
        main.post(() -> {
            PoiItem nearest = PoiItem.search("", "", "", query.getPoint(), Integer.MAX_VALUE).get(0);
            List<PoiItem> nearby = PoiItem.search("", "", "", query.getPoint(), Math.round(query.getRadius()));
            l.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(nearest, nearby)),
                    AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        main.post(() -> {
            List<GeocodeAddress> addresses = new ArrayList<>();
            for (PoiItem place : PoiItem.search(query.getLocationName(), "", query.getCity(), null, 0)) {
                addresses.add(new GeocodeAddress(place.getLatLonPoint()));
            }
            l.onGeocodeSearched(new GeocodeResult(query, addresses), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
