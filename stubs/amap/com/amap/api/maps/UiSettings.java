// Stand-in for AMap's com.amap.api.maps.UiSettings: which map controls are shown.
package com.amap.api.maps;

public class UiSettings {
    private boolean myLocationButtonEnabled, zoomControlsEnabled = true;
    private int zoomPosition;

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }

    /**
     * Only stored; AMap moves the zoom buttons to this position.
     */
    public void setZoomPosition(int position) { zoomPosition = position; }
}
