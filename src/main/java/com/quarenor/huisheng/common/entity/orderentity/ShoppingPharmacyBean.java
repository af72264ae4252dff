/*
 * Describes one pharmacy as a group inside the shopping cart: store id and names, remarks, notice,
 * location, rating, sales, favourites count, distance, logo, an int code and the cart goods as
 * PharmTypeBean items. It also has a public select flag for the whole group. All other state is
 * private behind plain getters and setters, and nothing is derived. This class does not tie the
 * group flag to the selection of its goods, so the code that changes them has to keep the two in
 * step.
 */
package com.quarenor.huisheng.common.entity.orderentity;

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import java.util.ArrayList;

/**
 * A pharmacy of the cart with the medicines chosen there.
 */
public class ShoppingPharmacyBean {
    private String storeId;
    private String storeName;
    /**
     * Held apart from storeName; the two are stored and returned independently.
     */
    private String name;
    /**
     * Public as well as behind isSelect/setSelect, so a direct write and the setter change the
     * same value; it starts false.
     */
    public boolean select;
    private String remarks;
    private String notice;
    private String cityName;
    private String districtName;
    private String address;
    /**
     * A String here, unlike the double appraise of PharmacyBean. Numeric use needs parsing, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String appraise;
    private String sumSales;
    private String collectCount;
    private String distance;
    private String logoPath;
    private int socialSecurity;
    /**
     * Null until set; the getter returns the list itself rather than a copy.
     */
    private ArrayList<PharmTypeBean> shoppingCartCommodityVOs;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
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

    public String getAppraise() {
        return appraise;
    }

    public void setAppraise(String appraise) {
        this.appraise = appraise;
    }

    public String getSumSales() {
        return sumSales;
    }

    public void setSumSales(String sumSales) {
        this.sumSales = sumSales;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public int getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(int socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public ArrayList<PharmTypeBean> getShoppingCartCommodityVOs() {
        return shoppingCartCommodityVOs;
    }

    public void setShoppingCartCommodityVOs(ArrayList<PharmTypeBean> shoppingCartCommodityVOs) {
        this.shoppingCartCommodityVOs = shoppingCartCommodityVOs;
    }
}
