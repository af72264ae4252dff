/*
 * Holds five independent String values. Each value has a plain getter and setter that store and
 * return it unchanged. Nothing validates the values or links them to each other, and each stays
 * null until its setter is called.
 */
package com.quarenor.huisheng.Bean;

public  class PharmacyInfoImgBean {

    /**
     * businessLicense : 营业执照
     * drugLicence : 药经、药经
     * foodSafety : 食品安全经营
     * gatePhoto : 门店照片
     * medicalEquipment : 医疗器械
     */


    private String businessLicense;
    private String drugLicence;
    private String foodSafety;
    private String gatePhoto;
    private String medicalEquipment;

    /**
     * Each getter returns exactly what the matching setter stored, including null or an empty
     * string. No trimming or conversion takes place.
     */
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
