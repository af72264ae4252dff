// Stand-in for AMap's com.amap.api.maps.model.Marker: a marker on the map (kept, not drawn).
package com.amap.api.maps.model;

public final class Marker {
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    /**
     * The snippet is fixed at creation: this stub has no setSnippet or remove, both of which
     * AMap's Marker offers.
     */
    private final String snippet;
    private final int period;
    private boolean infoWindowShown;

    public Marker(MarkerOptions o) {
        position = o.position;
        icon = o.icon;
        title = o.title;
        snippet = o.snippet;
        period = o.period;
    }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getSnippet() { return snippet; }

    public BitmapDescriptor getIcon() { return icon; }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }

    public int getPeriod() { return period; }

    public void showInfoWindow() { infoWindowShown = true; }

    public boolean isInfoWindowShown() { return infoWindowShown; }
}
