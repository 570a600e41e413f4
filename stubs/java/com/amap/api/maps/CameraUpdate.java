// Stand-in for the AMap 3D map SDK (com.amap.api.maps): CameraUpdate, a change of the camera (target, zoom, tilt;
// null = unchanged) that AMap.moveCamera applies.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    final LatLng target;
    final Float zoom;
    final Float tilt;

    CameraUpdate(LatLng target, Float zoom, Float tilt) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
    }
}
