// Stand-in for the AMap navigation SDK (com.amap.api.navi.view): RouteOverLay, draws a route on the stand-in map as
// one polyline through the path's points, with its opacity and drawing order (no traffic colours or markers).
package com.amap.api.navi.view;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {

    private final AMap map;
    private final AMapNaviPath path;
    private Polyline line;
    private float transparency = 1;
    private int zIndex;
    private boolean trafficLine = true;
    private boolean endMarker = true;

    public RouteOverLay(AMap map, AMapNaviPath path, Context context) {
        this.map = map;
        this.path = path;
    }

    public AMapNaviPath getAMapNaviPath() {
        return path;
    }

    /**
     * Only stored: addToMap never reads this flag or endMarker, while the SDK's overlay draws
     * traffic colours and an end marker from them.
     */
    public void setTrafficLine(boolean show) {
        trafficLine = show;
    }

    public void showEndMarker(boolean show) {
        endMarker = show;
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng p : path.getCoordList()) {
            points.add(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        removeFromMap();
        line = map.addPolyline(new PolylineOptions().addAll(points));
        line.setTransparency(transparency);
        line.setZIndex(zIndex);
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
        if (line != null) {
            line.setTransparency(transparency);
        }
    }

    public void setZindex(int zIndex) {
        this.zIndex = zIndex;
        if (line != null) {
            line.setZIndex(zIndex);
        }
    }
}
