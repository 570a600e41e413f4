// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): MyLocationStyle, how the my-location layer behaves
// (type 0 only shows the dot, 1 locates once and moves the camera to the fix).
package com.amap.api.maps.model;

public class MyLocationStyle {

    private int type = 1;
    private long interval;
    private boolean showMyLocation = true;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public int getMyLocationType() {
        return type;
    }
}
