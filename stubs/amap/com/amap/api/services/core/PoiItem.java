// Stand-in for AMap search's com.amap.api.services.core.PoiItem: one place (name, address, point, administrative area).
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;
import com.amap.api.services.poisearch.IndoorData;
import com.amap.api.services.poisearch.SubPoiItem;
import java.util.ArrayList;
import java.util.List;

public class PoiItem implements Parcelable {
    private final String poiId, title, snippet;
    private final LatLonPoint latLonPoint;
    private String provinceName, cityName, adName, provinceCode, cityCode, adCode, businessArea = "", typeDes = "";
    private int distance = -1;

    public PoiItem(String poiId, LatLonPoint latLonPoint, String title, String snippet) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() { return poiId; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public LatLonPoint getLatLonPoint() { return latLonPoint; }

    /** The entrance: the place's own point in this table. */
    public LatLonPoint getEnter() { return latLonPoint; }

    public String getProvinceName() { return provinceName; }

    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }

    public String getCityName() { return cityName; }

    public void setCityName(String cityName) { this.cityName = cityName; }

    public String getAdName() { return adName; }

    public void setAdName(String adName) { this.adName = adName; }

    public String getProvinceCode() { return provinceCode; }

    public void setProvinceCode(String provinceCode) { this.provinceCode = provinceCode; }

    public String getCityCode() { return cityCode; }

    public void setCityCode(String cityCode) { this.cityCode = cityCode; }

    public String getAdCode() { return adCode; }

    public void setAdCode(String adCode) { this.adCode = adCode; }

    public String getBusinessArea() { return businessArea; }

    public void setBusinessArea(String businessArea) { this.businessArea = businessArea; }

    public String getTypeDes() { return typeDes; }

    public void setTypeDes(String typeDes) { this.typeDes = typeDes; }

    /** Metres from the searched point, -1 when the search had none. */
    public int getDistance() { return distance; }

    public void setDistance(int distance) { this.distance = distance; }

    /**
     * getIndoorData gives a new, empty IndoorData on every call, and getSubPois always gives an
     * empty list, whereas the SDK's PoiItem carries the indoor and sub-POI data its search
     * returned.
     */
    public IndoorData getIndoorData() { return new IndoorData(); }

    public List<SubPoiItem> getSubPois() { return new ArrayList<>(); }

    @Override
    public String toString() { return title; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeParcelable(latLonPoint, flags);
        for (String s : new String[] {provinceName, cityName, adName, provinceCode, cityCode, adCode, businessArea, typeDes}) dest.writeString(s);
        dest.writeInt(distance);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            String id = in.readString(), title = in.readString(), snippet = in.readString();
            PoiItem p = new PoiItem(id, in.readParcelable(LatLonPoint.class.getClassLoader()), title, snippet);
            p.provinceName = in.readString();
            p.cityName = in.readString();
            p.adName = in.readString();
            p.provinceCode = in.readString();
            p.cityCode = in.readString();
            p.adCode = in.readString();
            p.businessArea = in.readString();
            p.typeDes = in.readString();
            p.distance = in.readInt();
            return p;
        }

        @Override
        public PoiItem[] newArray(int size) { return new PoiItem[size]; }
    };
}
