/*
 * Holds five licence and storefront image values for a pharmacy as plain strings, which are read
 * and written only through the getters and setters.
 */
package com.quarenor.huisheng.store.entity;

/**
 * No setter checks or converts its argument, so each value is stored exactly as given. A field
 * that was never set reads back as null.
 */
public class PharmacyInfoImgBean {

    private String businessLicense;//营业执照
    private String drugLicence;//药品经营许可证
    private String foodSafety;//食品安全证
    private String gatePhoto;//大门门脸照
    private String medicalEquipment;//二类医疗器械经营备案凭证

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getDrugLicence() {
        return drugLicence;
    }

    public void setDrugLicence(String drugLicence) {
        this.drugLicence = drugLicence;
    }

    public String getFoodSafety() {
        return foodSafety;
    }

    public void setFoodSafety(String foodSafety) {
        this.foodSafety = foodSafety;
    }

    public String getGatePhoto() {
        return gatePhoto;
    }

    public void setGatePhoto(String gatePhoto) {
        this.gatePhoto = gatePhoto;
    }

    public String getMedicalEquipment() {
        return medicalEquipment;
    }

    public void setMedicalEquipment(String medicalEquipment) {
        this.medicalEquipment = medicalEquipment;
    }

}
