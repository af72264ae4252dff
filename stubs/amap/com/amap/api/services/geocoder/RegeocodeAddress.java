// Stand-in for AMap search's com.amap.api.services.geocoder.RegeocodeAddress: the address of a point and the places near it.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;
import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress, province, city, district, adCode, cityCode;
    private final ArrayList<PoiItem> pois;
    private final List<AoiItem> aois;

    RegeocodeAddress(String formatAddress, String province, String city, String district, String adCode, String cityCode,
                     ArrayList<PoiItem> pois, List<AoiItem> aois) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.cityCode = cityCode;
        this.pois = pois;
        this.aois = aois;
    }

    public String getFormatAddress() { return formatAddress; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getDistrict() { return district; }

    public String getAdCode() { return adCode; }

    public String getCityCode() { return cityCode; }

    /** Places within the query radius, nearest first (the nearest few when none is that close). */
    public List<PoiItem> getPois() { return pois; }

    public List<AoiItem> getAois() { return aois; }
}
