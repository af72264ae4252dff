/*
 * Holds one payment record of an order. Every field, the amount included, is typed as String and
 * reached through plain getters and setters. Nothing is parsed, so payAmount must be converted
 * before any arithmetic and payStatus compared as text; an unset field reads as null.
 */
package com.quarenor.huisheng.common.entity.orderentity;

/**
 * A payment of an order.
 */
public class PayBean {
    private String id;
    private String orderNum;
    private String payType;
    /**
     * Stored and returned as given; the class neither creates nor checks it.
     */
    private String payToken;
    private String payStatus;
    private String payAmount;
    private String paymentTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }
}
