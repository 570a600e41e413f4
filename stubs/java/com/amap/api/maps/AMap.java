// Stand-in for the AMap 3D map SDK (com.amap.api.maps): AMap, the map controller without a renderer. It records
// the camera, markers and polylines; with my-location on and a listener set it delivers one fix (the device location
// setting, see AMapLocationClient) on the main thread and, unless the style only shows the dot, moves the camera
// there; every camera move is reported to the camera listener on the main thread, as the real map does.
// clickPolyline is the stand-in's hook for a tap on a drawn line.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private OnMyLocationChangeListener myLocationListener;
    private OnPolylineClickListener polylineClickListener;
    private OnCameraChangeListener cameraListener;

    AMap() {
        double[] fix = AMapLocationClient.deviceLocation();
        camera = new CameraPosition(new LatLng(fix[0], fix[1]), 10, 0);
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target != null ? update.target : camera.target,
                update.zoom != null ? update.zoom : camera.zoom, update.tilt != null ? update.tilt : camera.tilt);
        final OnCameraChangeListener listener = cameraListener;
        final CameraPosition position = camera;
        if (listener != null) {
            main.post(() -> {
                listener.onCameraChange(position);
                listener.onCameraChangeFinish(position);
            });
        }
    }

    /**
     * Applies the update at once; the real AMap animates the move over time, so camera callbacks
     * arrive at its end.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        locate();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
        locate();
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    /** Stand-in hook: a tap on the index-th line on the map; false when there is no such line or no listener. */
    public boolean clickPolyline(int index) {
        if (polylineClickListener == null || index >= polylines.size()) {
            return false;
        }
        polylineClickListener.onPolylineClick(polylines.get(index));
        return true;
    }

    private void locate() {
        final OnMyLocationChangeListener listener = myLocationListener;
        if (!myLocationEnabled || listener == null) {
            return;
        }
        main.post(() -> {
            double[] fix = AMapLocationClient.deviceLocation();
            Location location = new Location("amap");
            location.setLatitude(fix[0]);
            location.setLongitude(fix[1]);
            listener.onMyLocationChange(location);
            // type 0 only shows the dot; the others (1 = locate) move the camera to the fix
            if (myLocationStyle == null || myLocationStyle.getMyLocationType() != 0) {
                moveCamera(CameraUpdateFactory.newLatLng(new LatLng(fix[0], fix[1])));
            }
        });
    }
}
