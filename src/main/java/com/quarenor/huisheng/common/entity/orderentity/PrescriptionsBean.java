/*
 * Holds the details of the person a prescription is for: name, identity card, phone, birth date,
 * weight, sex, diagnosis, disease description, a picUrl string, and five history or organ-function
 * answers. Each answer pairs an int flag, coded as its existing comment gives, with a free-text
 * string. Fields are only stored and returned; nothing is validated, parsed or derived.
 * CommitOrderParamentBean keeps one of these in its prescriptions field.
 */
package com.quarenor.huisheng.common.entity.orderentity;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so the JVM computes one from the
 * class shape. Adding, removing or retyping a field changes that value, and copies serialized
 * before the change will no longer read back.
 */
public class PrescriptionsBean implements Serializable {

    /**
     * amh and amhType form one answer. The same text-plus-flag pattern repeats for fmh, liverDesc,
     * nurseDesc, pmh and renalDesc with their matching Type fields.
     */
    private String amh;//	过敏史(更多字段)
    /**
     * An unset bean reads 0, the code for "none" not selected, while the matching text stays null.
     */
    private int amhType;//	过敏史是否选择无：0-否，1-是
    /**
     * Kept as text; this class enforces no format and does no date parsing.
     */
    private String birthdate;//	出生日期
    private String diagnosis;
    private String diseaseInfo;//	疾病描述
    private String fmh;//	家族史(更多字段)
    private int fmhType;//	家族史是否选择无：0-否，1-是
    private String idCard;//	身份证
    private String liverDesc;//	肝功能完善信息
    private int liverType;//	肝功能是否选择无：0-否，1-是
    private String name;//	姓名
    private String nurseDesc;//	哺乳期完善信息
    private int nurseType;//	哺乳期是否选择无：0-否，1-是
    private String phoneNo;//	手机号
    private String picUrl;//	个人图谱
    private String pmh;//	既往史(更多字段)
    private int pmhType;//	既往史是否选择无：0-否，1-是
    private String renalDesc;//	肾功能完善信息
    private int renalType;//	肾功能是否选择无：0-否，1-是
    /**
     * An unset bean reads 0, the value its comment gives for female, so a bean whose sex was never
     * set looks female.
     */
    private int sex;//	用药人性别：0-女，1-男
    /**
     * Text, not a number, so any unit or decimal format is whatever the setter received.
     */
    private String weight;//	用药人体重

    public String getAmh() {
        return amh;
    }

    public void setAmh(String amh) {
        this.amh = amh;
    }

    public int getAmhType() {
        return amhType;
    }

    public void setAmhType(int amhType) {
        this.amhType = amhType;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDiseaseInfo() {
        return diseaseInfo;
    }

    public void setDiseaseInfo(String diseaseInfo) {
        this.diseaseInfo = diseaseInfo;
    }

    public String getFmh() {
        return fmh;
    }

    public void setFmh(String fmh) {
        this.fmh = fmh;
    }

    public int getFmhType() {
        return fmhType;
    }

    public void setFmhType(int fmhType) {
        this.fmhType = fmhType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getLiverDesc() {
        return liverDesc;
    }

    public void setLiverDesc(String liverDesc) {
        this.liverDesc = liverDesc;
    }

    public int getLiverType() {
        return liverType;
    }

    public void setLiverType(int liverType) {
        this.liverType = liverType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNurseDesc() {
        return nurseDesc;
    }

    public void setNurseDesc(String nurseDesc) {
        this.nurseDesc = nurseDesc;
    }

    public int getNurseType() {
        return nurseType;
    }

    public void setNurseType(int nurseType) {
        this.nurseType = nurseType;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPmh() {
        return pmh;
    }

    public void setPmh(String pmh) {
        this.pmh = pmh;
    }

    public int getPmhType() {
        return pmhType;
    }

    public void setPmhType(int pmhType) {
        this.pmhType = pmhType;
    }

    public String getRenalDesc() {
        return renalDesc;
    }

    public void setRenalDesc(String renalDesc) {
        this.renalDesc = renalDesc;
    }

    public int getRenalType() {
        return renalType;
    }

    public void setRenalType(int renalType) {
        this.renalType = renalType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
