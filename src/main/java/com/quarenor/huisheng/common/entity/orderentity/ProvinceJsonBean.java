/*
 * Models the province tree for an area picker: each province has a name and a list of CityBean,
 * and each city has a name and a list of area names. CityBean has getters only.
 */
package com.quarenor.huisheng.common.entity.orderentity;

import java.util.ArrayList;

/**
 * A province with its cities and districts for the area picker.
 */
public class ProvinceJsonBean {
    private String name;
    private ArrayList<ProvinceJsonBean.CityBean> city;

    public static class CityBean {
        private String name;
        /**
         * Plain Strings form the leaf level; the list is null if absent.
         */
        private ArrayList<String> area;

        public String getName() {
            return name;
        }

        public ArrayList<String> getArea() {
            return area;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<ProvinceJsonBean.CityBean> getCity() {
        return city;
    }

    public void setCity(ArrayList<ProvinceJsonBean.CityBean> city) {
        this.city = city;
    }
}
