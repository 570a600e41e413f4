// Stand-in for the AMap navigation SDK (com.amap.api.navi.model): AMapRestrictionInfo, a route's plate
// restriction notice.
package com.amap.api.navi.model;

public class AMapRestrictionInfo {

    private final String title;

    AMapRestrictionInfo(String title) {
        this.title = title;
    }

    public String getRestrictionTitle() {
        return title;
    }
}
