/*
 * Describes one pharmacy for display: ids, name, logo path, notice, rating, phone, location parts,
 * distance, sales, opening and closing hours, and the goods listed under it as PharmTypeBean
 * items. All fields are private with matching getters and setters. Nothing is computed here: a
 * full address is not built from cityName, districtName and address, and whether the store is open
 * is not worked out from the two hour Strings. The types differ from ShoppingPharmacyBean:
 * appraise is a double and collectCount is an int here, while both are Strings there.
 */
package com.quarenor.huisheng.common.entity.orderentity;

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import java.util.ArrayList;

/**
 * A pharmacy with its details.
 */
public class PharmacyBean {
    /**
     * Kept alongside storeId as a separate value; neither is filled from the other.
     */
    private String id;
    private String storeId;
    private String name;
    private String logoPath;
    private String notice;
    private double appraise;
    private String telephone;
    private String cityName;
    private String districtName;
    private String address;
    private String distance;
    private String sumSales;
    private int collectCount;
    /**
     * An int code with no meaning fixed in this class; it is 0 when unset.
     */
    private int socialSecurity;
    private String openingHours;
    private String closingHours;
    /**
     * The goods of this pharmacy, null until set; the getter returns the same list object, so
     * edits made through it show up in this bean.
     */
    private ArrayList<PharmTypeBean> shoppingCartCommodityVOs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public double getAppraise() {
        return appraise;
    }

    public void setAppraise(double appraise) {
        this.appraise = appraise;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getSumSales() {
        return sumSales;
    }

    public void setSumSales(String sumSales) {
        this.sumSales = sumSales;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public int getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(int socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public String getClosingHours() {
        return closingHours;
    }

    public void setClosingHours(String closingHours) {
        this.closingHours = closingHours;
    }

    public ArrayList<PharmTypeBean> getShoppingCartCommodityVOs() {
        return shoppingCartCommodityVOs;
    }

    public void setShoppingCartCommodityVOs(ArrayList<PharmTypeBean> shoppingCartCommodityVOs) {
        this.shoppingCartCommodityVOs = shoppingCartCommodityVOs;
    }
}
