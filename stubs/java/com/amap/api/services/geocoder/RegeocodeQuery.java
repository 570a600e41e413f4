// Stand-in for the AMap search SDK (com.amap.api.services.geocoder): RegeocodeQuery, a point to name, with the
// radius (metres) for the places around it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;
    private final float radius;
    private final String latLonType;
    /**
     * Never set, because this stub has no setPoiType as the SDK does, so getPoiType gives null.
     */
    private String poiType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }

    public String getLatLonType() {
        return latLonType;
    }

    public String getPoiType() {
        return poiType;
    }
}
