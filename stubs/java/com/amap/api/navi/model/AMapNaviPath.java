// Stand-in for the AMap navigation SDK (com.amap.api.navi.model): AMapNaviPath, a driving route as straight legs
// through its points: length = sum of the great-circle distances (metres), time = length at 30 km/h (seconds).
package com.amap.api.navi.model;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

public class AMapNaviPath {

    private static final double SPEED = 30 / 3.6;

    private final List<NaviLatLng> coords;
    private final int length;

    public AMapNaviPath(List<NaviLatLng> coords) {
        this.coords = coords;
        double sum = 0;
        for (int i = 1; i < coords.size(); i++) {
            sum += AMapUtils.calculateLineDistance(new LatLng(coords.get(i - 1).getLatitude(), coords.get(i - 1).getLongitude()),
                    new LatLng(coords.get(i).getLatitude(), coords.get(i).getLongitude()));
        }
        length = (int) Math.round(sum);
    }

    public List<NaviLatLng> getCoordList() {
        return coords;
    }

    public int getAllLength() {
        return length;
    }

    public int getAllTime() {
        return (int) Math.round(length / SPEED);
    }

    /** No plate is known to the stand-in, so no route is restricted: the title is empty. */
    public AMapRestrictionInfo getRestrictionInfo() {
        return new AMapRestrictionInfo("");
    }
}
