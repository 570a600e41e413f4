// Stand-in for the AMap navigation SDK (com.amap.api.navi.model): AMapCalcRouteResult, the outcome of a route
// calculation (error code 0 and the route ids, or the error code).
package com.amap.api.navi.model;

import java.util.Arrays;

public class AMapCalcRouteResult {

    private final int errorCode;
    private final int[] routeIds;

    public AMapCalcRouteResult(int errorCode, int[] routeIds) {
        this.errorCode = errorCode;
        this.routeIds = routeIds;
    }

    @Override
    public String toString() {
        return "errorCode=" + errorCode + ", routeIds=" + Arrays.toString(routeIds);
    }
}
