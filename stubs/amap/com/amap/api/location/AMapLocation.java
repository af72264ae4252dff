// Stand-in for AMap location's com.amap.api.location.AMapLocation: a fix (an android.location.Location) with its address.
package com.amap.api.location;

import android.location.Location;
import android.os.Parcel;

public class AMapLocation extends Location {
    private String province = "", city = "", cityCode = "", district = "", adCode = "", aoiName = "", address = "",
            description = "", errorInfo = "success";
    private int errorCode;

    public AMapLocation(String provider) { super(provider); }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getCityCode() { return cityCode; }

    public void setCityCode(String cityCode) { this.cityCode = cityCode; }

    public String getDistrict() { return district; }

    public void setDistrict(String district) { this.district = district; }

    public String getAdCode() { return adCode; }

    public void setAdCode(String adCode) { this.adCode = adCode; }

    public String getAoiName() { return aoiName; }

    public void setAoiName(String aoiName) { this.aoiName = aoiName; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public int getErrorCode() { return errorCode; }

    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }

    public String toStr() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province + "#city=" + city
                + "#district=" + district + "#cityCode=" + cityCode + "#adCode=" + adCode + "#address=" + address
                + "#aoiName=" + aoiName + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo + "#provider=" + getProvider();
    }

    /**
     * The parcel here carries only provider, latitude, longitude, time, the nine text fields and
     * the error code, so a copy read back through CREATOR loses accuracy, altitude, speed and
     * bearing, whereas Android's own Location parcel keeps them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getProvider());
        dest.writeDouble(getLatitude());
        dest.writeDouble(getLongitude());
        dest.writeLong(getTime());
        for (String s : new String[] {province, city, cityCode, district, adCode, aoiName, address, description, errorInfo}) dest.writeString(s);
        dest.writeInt(errorCode);
    }

    public static final Creator<AMapLocation> CREATOR = new Creator<AMapLocation>() {
        @Override
        public AMapLocation createFromParcel(Parcel in) {
            AMapLocation l = new AMapLocation(in.readString());
            l.setLatitude(in.readDouble());
            l.setLongitude(in.readDouble());
            l.setTime(in.readLong());
            l.province = in.readString();
            l.city = in.readString();
            l.cityCode = in.readString();
            l.district = in.readString();
            l.adCode = in.readString();
            l.aoiName = in.readString();
            l.address = in.readString();
            l.description = in.readString();
            l.errorInfo = in.readString();
            l.errorCode = in.readInt();
            return l;
        }

        @Override
        public AMapLocation[] newArray(int size) { return new AMapLocation[size]; }
    };
}
