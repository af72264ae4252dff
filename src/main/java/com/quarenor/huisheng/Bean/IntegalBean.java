/*
 * Getter-and-setter holder for one points record; it does no parsing or checking of its own.
 */
package com.quarenor.huisheng.Bean;

/**
 * One entry of the points history; type 1 adds points, any other type spends them.
 */
public class IntegalBean {
    private String name;
    private String orderTime;
    /**
     * Defaults to 0 when never set, and 0 is not 1, so such an entry counts as spending.
     */
    private int type;
    /**
     * Kept as a String as received, so adding up points means parsing it first; it is null until
     * set.
     */
    private String integral;
    private String createTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
