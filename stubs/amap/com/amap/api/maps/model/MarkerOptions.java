// Stand-in for AMap's com.amap.api.maps.model.MarkerOptions: what a new marker looks like and where it goes.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    String title, snippet;
    /**
     * These are kept but never passed to Marker, which here has no draggable or flat state.
     */
    boolean draggable, flat;
    int period = 20;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions title(String title) { this.title = title; return this; }

    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }

    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }

    public MarkerOptions period(int period) { this.period = period; return this; }

    public MarkerOptions setFlat(boolean flat) { this.flat = flat; return this; }
}
