// Stand-in for AMap search's com.amap.api.services.geocoder.AoiItem: the area of interest a point lies in.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class AoiItem {
    private final String aoiName, adCode;
    private final LatLonPoint center;

    AoiItem(String aoiName, String adCode, LatLonPoint center) {
        this.aoiName = aoiName;
        this.adCode = adCode;
        this.center = center;
    }

    public String getAoiName() { return aoiName; }

    public String getAdCode() { return adCode; }

    public LatLonPoint getAoiCenterPoint() { return center; }
}
