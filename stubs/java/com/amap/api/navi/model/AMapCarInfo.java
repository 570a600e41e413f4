// Stand-in for the AMap navigation SDK (com.amap.api.navi.model): AMapCarInfo, the car the routes are for.
package com.amap.api.navi.model;

public class AMapCarInfo {

    private boolean restriction;

    public void setRestriction(boolean restriction) {
        this.restriction = restriction;
    }
}
