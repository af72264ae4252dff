package com.quarenor.huisheng.Bean;

/**
 * One order-status slot of the Mine page: its label and the number of orders in it.
 */
public class OrderNumBean {
    private String name;
    private int num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
