/*
 * Holds one refund request tied to an order: ids of the request, order and user, a number, the
 * refunded money, two time Strings, the reason, an instruction and two int codes. Every field is
 * private with a plain getter and setter. The class derives, checks and converts nothing, so times
 * stay as text, and state and type stay raw ints whose meanings are not defined here. Unset fields
 * read as null or 0.
 */
package com.quarenor.huisheng.common.entity.orderentity;

/**
 * A refund request of an order.
 */
public class OrderIconBean {
    private String id;
    private String orderId;
    private String userId;
    private String number;
    /**
     * A double, unlike the String amount in PayBean, so code that compares the two has to convert
     * one side.
     */
    private double money;
    private String createTime;
    private String refundTime;
    private String refundReason;
    private int state;
    private String instruction;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
