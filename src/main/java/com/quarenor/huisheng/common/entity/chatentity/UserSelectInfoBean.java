/*
 * Holds the patient details chosen before a consultation as six text fields, each with a plain
 * getter and setter.
 */
package com.quarenor.huisheng.common.entity.chatentity;

/**
 * The patient details chosen before a consultation.
 */
public class UserSelectInfoBean {
    /**
     * Every field, including age, is a String, so nothing here parses or validates it; each reads
     * null until set.
     */
    private String sex;
    private String people;
    private String age;
    private String manXing;
    private String guoMin;
    private String zhongDa;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getManXing() {
        return manXing;
    }

    public void setManXing(String manXing) {
        this.manXing = manXing;
    }

    public String getGuoMin() {
        return guoMin;
    }

    public void setGuoMin(String guoMin) {
        this.guoMin = guoMin;
    }

    public String getZhongDa() {
        return zhongDa;
    }

    public void setZhongDa(String zhongDa) {
        this.zhongDa = zhongDa;
    }
}
