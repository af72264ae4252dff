// Stand-in for AMap's com.amap.api.maps.AMap: the map's state (camera, markers, lines, my-location source and
// style, listeners); nothing is rendered. clickMarker and longClick are test hooks for the taps a user makes.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.Places;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnMapLongClickListener { void onMapLongClick(LatLng latLng); }

    private final View view;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LocationSource locationSource;
    private boolean myLocationEnabled, activated, located;
    private Location myLocation;
    private OnMarkerClickListener markerClickListener;
    private OnMapLongClickListener longClickListener;

    AMap(View view) { this.view = view; }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) { camera = update.change.apply(camera); }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        return m;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(options);
        polylines.add(p);
        return p;
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /** The markers inside the view at the current camera (all of them before the view has a size). */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> out = new ArrayList<>();
        double mpp = 156543.03392 * Math.cos(Math.toRadians(camera.target.latitude)) / Math.pow(2, camera.zoom);
        for (Marker m : markers) {
            LatLng p = m.getPosition();
            if (p == null) continue;
            double dx = Places.distance(camera.target.latitude, camera.target.longitude, camera.target.latitude, p.longitude);
            double dy = Places.distance(camera.target.latitude, p.longitude, p.latitude, p.longitude);
            if (view.getWidth() == 0 || (dx <= view.getWidth() / 2.0 * mpp && dy <= view.getHeight() / 2.0 * mpp)) out.add(m);
        }
        return out;
    }

    /** Stand-in hook: the lines now on the map. */
    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    public UiSettings getUiSettings() { return uiSettings; }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public void setLocationSource(LocationSource source) {
        if (activated && locationSource != null) locationSource.deactivate();
        activated = false;
        locationSource = source;
        updateActivation();
    }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateActivation();
    }

    public Location getMyLocation() { return myLocation; }

    /** The map activates its location source while my-location is on, and moves the camera to fixes as the style says. */
    private void updateActivation() {
        if (locationSource == null) return;
        if (myLocationEnabled && !activated) {
            activated = true;
            locationSource.activate(location -> {
                myLocation = location;
                int type = myLocationStyle.getMyLocationType();
                if (type != MyLocationStyle.LOCATION_TYPE_SHOW && (type != MyLocationStyle.LOCATION_TYPE_LOCATE || !located)) {
                    camera = new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom, camera.tilt, camera.bearing);
                }
                located = true;
            });
        } else if (!myLocationEnabled && activated) {
            activated = false;
            locationSource.deactivate();
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) { longClickListener = listener; }

    /** Test hook: the user taps a marker. Unless the listener consumes it, the map opens its info window and centres on it. */
    public void clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        marker.showInfoWindow();
        camera = new CameraPosition(marker.getPosition(), camera.zoom, camera.tilt, camera.bearing);
    }

    /** Test hook: the user presses long on a point of the map. */
    public void longClick(LatLng latLng) {
        if (longClickListener != null) longClickListener.onMapLongClick(latLng);
    }

    void destroy() {
        setMyLocationEnabled(false);
        clear();
    }
}
