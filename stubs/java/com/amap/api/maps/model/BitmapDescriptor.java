// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): BitmapDescriptor, a marker image (null bitmap = the
// default pin in the given hue).
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {

    final Bitmap bitmap;
    final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
