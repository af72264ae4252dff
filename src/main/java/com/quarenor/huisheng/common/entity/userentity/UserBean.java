/*
 * Holds one user as a single flat object. It carries account data such as id, names, phone,
 * picture, token, openid and codes, and location data as longitude, latitude, city, adCode and
 * aoiName. All fields are Strings except the int newUser. Every field has a plain getter and
 * setter and none is derived from another, so updating the location leaves the account fields as
 * they were, and the reverse. An unset field reads as null or 0.
 */
package com.quarenor.huisheng.common.entity.userentity;

/**
 * The signed-in user: the account from the backend plus the locally kept location and WeChat data.
 */
public class UserBean {
    private String id;
    private String name;
    private String cellphone;
    private String pic;
    private String nickname;
    /**
     * Stored as given; this class neither checks nor refreshes it, so an old value stays until
     * setToken is called.
     */
    private String token;
    private String openid;
    private String headimgurl;
    private String huanxinId;
    /**
     * An int code, 0 when unset; no values are defined in this class.
     */
    private int newUser;
    private String promotionCode;
    private String douliCardNumber;
    /**
     * Longitude and latitude are kept as text, and Double.parseDouble throws on an empty or null
     * value, so check them before converting.
     */
    private String lon;
    private String lat;
    private String city;
    private String adCode;
    private String aoiName;
    /**
     * Separate from city, so the two can hold different values and neither overwrites the other.
     */
    private String wxCity;
    private String wxNickname;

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

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public int getNewUser() {
        return newUser;
    }

    public void setNewUser(int newUser) {
        this.newUser = newUser;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getDouliCardNumber() {
        return douliCardNumber;
    }

    public void setDouliCardNumber(String douliCardNumber) {
        this.douliCardNumber = douliCardNumber;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAoiName() {
        return aoiName;
    }

    public void setAoiName(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getWxCity() {
        return wxCity;
    }

    public void setWxCity(String wxCity) {
        this.wxCity = wxCity;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }
}
