// Stand-in for the AMap location SDK (com.amap.api.location): AMapLocation, a fix (an android Location) with
// AMap's error code (0 = success) and source type (1 = GPS).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /**
     * These never change here, while AMap's class fills the code, info and type from each
     * positioning.
     */
    private int errorCode;
    private String errorInfo = "success";
    private int locationType = 1;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public int getLocationType() {
        return locationType;
    }
}
