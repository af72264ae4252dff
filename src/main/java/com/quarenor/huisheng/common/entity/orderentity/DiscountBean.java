/*
 * Describes one coupon as plain fields: amounts as doubles, several codes as ints, start and end
 * times as Strings, and two String lists. Apart from the public selectStatus flag, the state lives
 * in private fields reached through getters and setters, and nothing is validated or derived.
 * Unset fields keep Java defaults: null for Strings and lists, 0 for numbers, and false for the
 * flag.
 */
package com.quarenor.huisheng.common.entity.orderentity;

import java.util.ArrayList;

/**
 * A coupon.
 */
public class DiscountBean {
    private String id;
    private String couponName;
    private double money;
    private int types;
    private double serviceConditions;
    private int units;
    private String startTime;
    private String endTime;
    private int isGet;
    private int isUse;
    /**
     * Public and also behind isSelectStatus/setSelectStatus, so code may write it directly; both
     * paths change the same field, which starts false.
     */
    public boolean selectStatus;
    /**
     * May be null when never set; the getter returns the list itself, so changes made to it
     * through the getter change this coupon.
     */
    private ArrayList<String> listExcept;
    /**
     * Has no setter here, so Java callers can only read it; it is null until filled some other
     * way.
     */
    private ArrayList<String> linksIdList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public double getServiceConditions() {
        return serviceConditions;
    }

    public void setServiceConditions(double serviceConditions) {
        this.serviceConditions = serviceConditions;
    }

    public int getUnits() {
        return units;
    }

    public void setUnits(int units) {
        this.units = units;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getIsGet() {
        return isGet;
    }

    public void setIsGet(int isGet) {
        this.isGet = isGet;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    public ArrayList<String> getListExcept() {
        return listExcept;
    }

    public void setListExcept(ArrayList<String> listExcept) {
        this.listExcept = listExcept;
    }

    public ArrayList<String> getLinksIdList() {
        return linksIdList;
    }
}
