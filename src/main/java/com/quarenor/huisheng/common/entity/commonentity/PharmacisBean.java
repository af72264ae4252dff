/*
 * Holds one pharmacist's details: identity, store, a counter, a rating, a work flag, certification
 * text, type and sex. Each field has a plain getter and setter with no checks or conversion.
 */
package com.quarenor.huisheng.common.entity.commonentity;

/**
 * A pharmacist of a pharmacy.
 */
public class PharmacisBean {
    private String id;
    private String name;
    private String remarks;
    /**
     * The counter is a primitive int, so it reads 0 when unset.
     */
    private int communicateNum;
    /**
     * The rating is a double that reads 0.0 when unset; no range is enforced here.
     */
    private double appraise;
    /**
     * The store number, storeName and storeId are separate fields, and nothing here keeps them in
     * agreement.
     */
    private String storeNum;
    private String storeName;
    private String storeId;
    private String url;
    /**
     * Kept as an int rather than a boolean; this class gives its values no meaning.
     */
    private int isWork;
    private String certification;
    /**
     * The certification number is text, which keeps leading zeros and any letters.
     */
    private String certificationNo;
    /**
     * Type and sex are int codes; nothing here maps them to labels.
     */
    private int type;
    private int sex;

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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getCommunicateNum() {
        return communicateNum;
    }

    public void setCommunicateNum(int communicateNum) {
        this.communicateNum = communicateNum;
    }

    public double getAppraise() {
        return appraise;
    }

    public void setAppraise(double appraise) {
        this.appraise = appraise;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(String storeNum) {
        this.storeNum = storeNum;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsWork() {
        return isWork;
    }

    public void setIsWork(int isWork) {
        this.isWork = isWork;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public String getCertificationNo() {
        return certificationNo;
    }

    public void setCertificationNo(String certificationNo) {
        this.certificationNo = certificationNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
