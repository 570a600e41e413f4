// Stand-in for the AMap 3D map SDK (com.amap.api.maps; its native renderer cannot load on a JVM): MapView, an
// ordinary FrameLayout that layouts can hold. It draws no tiles; getMap() gives one AMap that records what the
// screen puts on it and calls its listeners back.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap();
        }
        return map;
    }

    /**
     * Empty here; the real MapView sets up its map in onCreate, which callers must forward.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
