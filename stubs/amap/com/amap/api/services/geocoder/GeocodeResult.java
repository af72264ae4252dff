// Stand-in for AMap search's com.amap.api.services.geocoder.GeocodeResult: the answer to a by-name geocode (the app never asks).
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class GeocodeResult {
    private final List<GeocodeAddress> list = new ArrayList<>();

    public List<GeocodeAddress> getGeocodeAddressList() { return list; }
}
