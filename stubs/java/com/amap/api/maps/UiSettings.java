// Stand-in for the AMap 3D map SDK (com.amap.api.maps): UiSettings, holds which map controls are switched on
// (the stand-in map draws none of them).
package com.amap.api.maps;

public class UiSettings {

    boolean zoomControls;
    boolean compass;
    boolean myLocationButton;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }
}
