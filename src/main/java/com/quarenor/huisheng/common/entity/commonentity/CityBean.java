/*
 * Holds a city's id, name and centre, with plain accessors and no conversion.
 */
package com.quarenor.huisheng.common.entity.commonentity;

/**
 * A city with its centre.
 */
public class CityBean {
    private String id;
    private String name;
    /**
     * The coordinates are kept as text, so callers must parse them before doing any math.
     */
    private String lat;
    private String lng;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
