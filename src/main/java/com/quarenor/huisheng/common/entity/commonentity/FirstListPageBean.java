/*
 * Holds one pharmacy entry of the nearby list. It carries display values, coordinates and fees,
 * plus nested lists of PharmTypeBean medicines and PharmacisBean pharmacists. Accessors store and
 * return values directly, with no checks, defaults or copies.
 */
package com.quarenor.huisheng.common.entity.commonentity;

import java.util.ArrayList;

/**
 * A pharmacy in the nearby list, with some of its medicines and pharmacists.
 */
public class FirstListPageBean {
    private String id;
    private String name;
    /**
     * Distance and sales are text as received; nothing here formats or converts them.
     */
    private String distance;
    /**
     * Latitude and longitude are Strings, unlike the double fees below, so callers must parse them
     * before computing positions.
     */
    private String latitude;
    private String longitude;
    /**
     * The list getters return the stored instance itself, so edits through a getter change this
     * bean. They return null when the list was never set.
     */
    private ArrayList<PharmTypeBean> nearbyDrug;
    private String sales;
    private String pic;
    private ArrayList<PharmacisBean> storePharmacists;
    /**
     * A primitive double, so it reads 0.0 when unset, which cannot be told apart from a real zero.
     */
    private double appraise;
    /**
     * Both fee fields are doubles and are not combined anywhere here.
     */
    private double standardFee;
    /**
     * An int flag; its values carry no meaning inside this class.
     */
    private int socialSecurity;
    private ArrayList<String> couponsName;
    private double expressFee;
    private String logoPath;
    /**
     * The store number is text, which keeps any leading zeros or formatting.
     */
    private String storeNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public ArrayList<PharmTypeBean> getNearbyDrug() {
        return nearbyDrug;
    }

    public void setNearbyDrug(ArrayList<PharmTypeBean> nearbyDrug) {
        this.nearbyDrug = nearbyDrug;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public ArrayList<PharmacisBean> getStorePharmacists() {
        return storePharmacists;
    }

    public void setStorePharmacists(ArrayList<PharmacisBean> storePharmacists) {
        this.storePharmacists = storePharmacists;
    }

    public double getAppraise() {
        return appraise;
    }

    public void setAppraise(double appraise) {
        this.appraise = appraise;
    }

    public double getStandardFee() {
        return standardFee;
    }

    public void setStandardFee(double standardFee) {
        this.standardFee = standardFee;
    }

    public int getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(int socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public ArrayList<String> getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(ArrayList<String> couponsName) {
        this.couponsName = couponsName;
    }

    public double getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(double expressFee) {
        this.expressFee = expressFee;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }
}
