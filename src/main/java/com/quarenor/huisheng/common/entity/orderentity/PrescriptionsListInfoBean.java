/*
 * Holds one prescription reply record: reply text, description, doctor name, inquiry id, an order
 * file URL, update time, rxNo and an int status. These are followed by the same patient fields as
 * PrescriptionsBean, with the same names, types and flag codes. The class only stores values, with
 * no validation or conversion, and has no reference to PrescriptionsBean, so nothing here copies
 * values between the two. CommitOrderParamentBean keeps one of these in userPrescriptionVo.
 */
package com.quarenor.huisheng.common.entity.orderentity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, as with PrescriptionsBean. Any change to the
 * field set changes the computed serial version and prevents reading copies serialized before the
 * change.
 */
public class PrescriptionsListInfoBean implements Serializable {

    /**任务详情单个问题的回复信息*/

    private String createTime;  //创建时间
    /**
     * Null until set, so callers that show it must handle a missing reply.
     */
    private String dealDesc;  // 回复内容
    private String description; // 描述信息
    private String doctorName;  // 医生姓名

    /**
     * Kept as a String; the class does not check its format or that it matches any inquiry.
     */
    private String inquiryId;   // 互联网问诊任务id


    /**
     * Stored as a plain string; nothing here checks that it is a reachable address, or a URL at
     * all.
     */
    private String orderFileUrl; // 处方单信息
    /**
     * Times here, like createTime, are strings, so ordering them needs parsing unless their text
     * format sorts in time order.
     */
    private String reviseTime; // 跟新时间
    private String rxNo;


    /**
     * From here down, the fields match PrescriptionsBean one for one. A field added or retyped in
     * one class must be changed by hand in the other to keep them aligned.
     */
    private String amh;	//   过敏史(更多字段
    /**
     * Same flag pattern as PrescriptionsBean: an unset record reads 0, the code for "none" not
     * selected, while amh stays null.
     */
    private int amhType;//	过敏史是否选择无：0-否，1-是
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
     * An unset record reads 0, which by its comment means female.
     */
    private int sex;//	用药人性别：0-女，1-男
    private String weight;//	用药人体重

    /**
     * No code list is given for this int. An unset record reads 0, so a caller cannot tell a 0 set
     * on purpose from a value never set.
     */
    private int status;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDealDesc() {
        return dealDesc;
    }

    public void setDealDesc(String dealDesc) {
        this.dealDesc = dealDesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }


    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public String getOrderFileUrl() {
        return orderFileUrl;
    }

    public void setOrderFileUrl(String orderFileUrl) {
        this.orderFileUrl = orderFileUrl;
    }

    public String getReviseTime() {
        return reviseTime;
    }

    public void setReviseTime(String reviseTime) {
        this.reviseTime = reviseTime;
    }

    public String getRxNo() {
        return rxNo;
    }

    public void setRxNo(String rxNo) {
        this.rxNo = rxNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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
