// Stand-in for AMap's com.amap.api.maps.model.CameraPosition: where the map looks (target, zoom, tilt, bearing).
package com.amap.api.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = Math.max(3f, Math.min(20f, zoom));
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() { return "target: " + target + ", zoom: " + zoom + ", tilt: " + tilt + ", bearing: " + bearing; }
}
