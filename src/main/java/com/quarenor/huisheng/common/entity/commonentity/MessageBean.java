/*
 * Holds one order message with its push time and a delivery address split into parts. All thirteen
 * fields are Strings with plain getters and setters, and none are combined or checked here.
 */
package com.quarenor.huisheng.common.entity.commonentity;

/**
 * An order message kept on the device.
 */
public class MessageBean {
    private String orderId;
    /**
     * The type is text, not a number or enum, so comparisons must be string comparisons.
     */
    private String type;
    /**
     * The push time is stored as text and is never parsed here, so any ordering by time is left to
     * callers.
     */
    private String pushTime;
    private String name;
    /**
     * The phone number is kept as a String, which preserves leading zeros and separators.
     */
    private String cellphone;
    /**
     * The address is kept in separate parts; nothing here joins them into one line.
     */
    private String cityName;
    private String districtName;
    private String mapName;
    private String mapAddress;
    private String houseNum;
    private String detailAddress;
    /**
     * The coordinates are text and must be parsed before use.
     */
    private String latitude;
    private String longitude;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public String getMapAddress() {
        return mapAddress;
    }

    public void setMapAddress(String mapAddress) {
        this.mapAddress = mapAddress;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
