// Stand-in for the AMap 3D map SDK (com.amap.api.maps.model): Marker, a pin kept in its map's marker list until
// removed.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {

    private final List<Marker> map;
    private final BitmapDescriptor icon;
    private LatLng position;
    private Object object;

    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.icon = options.icon;
        this.position = options.position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Always null in this stub; the real Marker returns what setObject stored.
     */
    public Object getObject() {
        return object;
    }

    public void remove() {
        map.remove(this);
    }
}
