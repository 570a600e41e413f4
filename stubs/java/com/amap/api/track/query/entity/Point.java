// Stand-in for the AMap track (猎鹰) SDK (com.amap.api.track.query.entity): Point, a gathered location (GCJ-02
// degrees) and its time (ms since the epoch).
package com.amap.api.track.query.entity;

public class Point {

    private final double lat;
    private final double lng;
    private final long time;

    public Point(double lat, double lng, long time) {
        this.lat = lat;
        this.lng = lng;
        this.time = time;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public long getTime() {
        return time;
    }
}
