// Stand-in for AMap's com.amap.api.maps.model.BitmapDescriptor: a marker icon (kept as given; nothing is drawn).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final Object source;

    BitmapDescriptor(Object source) { this.source = source; }

    /** The drawable id, View or Bitmap the icon was made from. */
    public Object getSource() { return source; }
}
