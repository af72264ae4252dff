// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle: how the user's own position is shown and followed.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_FOLLOW = 2;
    private int type = 4;
    private int strokeColor, radiusFillColor;
    /**
     * Only stored here; AMap draws the accuracy circle with them.
     */
    private float strokeWidth;

    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }

    public int getMyLocationType() { return type; }

    public MyLocationStyle strokeColor(int color) { strokeColor = color; return this; }

    public MyLocationStyle strokeWidth(float width) { strokeWidth = width; return this; }

    public MyLocationStyle radiusFillColor(int color) { radiusFillColor = color; return this; }
}
