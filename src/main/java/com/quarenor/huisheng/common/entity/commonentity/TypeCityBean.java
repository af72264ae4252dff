/*
 * Groups a list of CityBean entries under one alphabet string. The setter keeps the list reference
 * it is given and the getter returns that same list, so both sides share one list.
 */
package com.quarenor.huisheng.common.entity.commonentity;

import java.util.ArrayList;

public class TypeCityBean {
    private String alphabet;
    private ArrayList<CityBean> cityListVOs;

    public String getAlphabet() {
        return alphabet;
    }

    public void setAlphabet(String alphabet) {
        this.alphabet = alphabet;
    }

    public ArrayList<CityBean> getCityListVOs() {
        return cityListVOs;
    }

    public void setCityListVOs(ArrayList<CityBean> cityListVOs) {
        this.cityListVOs = cityListVOs;
    }
}
