/*
 * Wraps one ArrayList of any element type in a Serializable object that getList returns and
 * setList replaces.
 */
package com.quarenor.huisheng.Bean;

import java.io.Serializable;
import java.util.ArrayList;

public class PagePackBean<T> implements Serializable{
    ArrayList<T> orderCommodityList;

    public ArrayList<T> getList() {
        return orderCommodityList;
    }

    public void setList(ArrayList<T> list) {
        this.orderCommodityList = list;
    }
}
