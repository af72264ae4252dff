/*
 * Holds the data for one message entry in mutable fields: text, names, push settings, picture and
 * URL strings, a read flag, and optional linked DoctorInquiry, PharmTypeBean and
 * UserSelectInfoBean objects. Several fields start with fixed defaults. A fresh instance therefore
 * has messageType and name "my", viewType "message", pushTypeAtt "1", and an empty nameId and pic.
 * Every other field starts as null or false. The message text lives in txt and can be reached
 * through two accessor pairs.
 */
package com.quarenor.huisheng.Bean;

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.entity.inquiry.DoctorInquiry;

public class UserMessageBean {

    private String messageType="my";
    private String name="my";
    private String nameId="";
    private String pushType;
    private String pushPath;
    private String pic="";
    private DoctorInquiry doctorInquiry;

    public DoctorInquiry getDoctorInquiry() {
        return doctorInquiry;
    }

    public void setDoctorInquiry(DoctorInquiry doctorInquiry) {
        this.doctorInquiry = doctorInquiry;
    }

    /**
     * txt is shared by getTxt/setTxt and by getMessageValue/setMessageValue, so a write through
     * either pair is seen by both.
     */
    private String txt;
    private String pushUri;
    /**
     * The field name starts with a capital letter, so setInfoBean can assign it without "this.":
     * the name does not clash with the lowercase parameter.
     */
    private com.quarenor.huisheng.common.entity.chatentity.UserSelectInfoBean InfoBean;
    private String viewType="message";
    /**
     * Starts false and changes only through setLookStatus.
     */
    private boolean lookStatus=false;

    public String getPushTypeAtt() {
        return pushTypeAtt;
    }

    public void setPushTypeAtt(String pushTypeAtt) {
        this.pushTypeAtt = pushTypeAtt;
    }

    /**
     * This field is declared after its accessors, but its "1" initializer still runs during
     * construction, before any accessor can be called.
     */
    private String pushTypeAtt="1";


    private String remoteUrl;
    private PharmTypeBean pharmBean;

    public String getPharmacist_id() {
        return pharmacist_id;
    }

    public void setPharmacist_id(String pharmacist_id) {
        this.pharmacist_id = pharmacist_id;
    }

    private String pharmacist_id;


    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getPushUri() {
        return pushUri;
    }

    public void setPushUri(String pushUri) {
        this.pushUri = pushUri;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public com.quarenor.huisheng.common.entity.chatentity.UserSelectInfoBean getInfoBean() {
        return InfoBean;
    }

    public void setInfoBean(com.quarenor.huisheng.common.entity.chatentity.UserSelectInfoBean infoBean) {
        InfoBean = infoBean;
    }

    public PharmTypeBean getPharmBean() {
        return pharmBean;
    }

    public void setPharmBean(PharmTypeBean pharmBean) {
        this.pharmBean = pharmBean;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public boolean isLookStatus() {
        return lookStatus;
    }

    public void setLookStatus(boolean lookStatus) {
        this.lookStatus = lookStatus;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getPushPath() {
        return pushPath;
    }

    public void setPushPath(String pushPath) {
        this.pushPath = pushPath;
    }


    public String getNameId() {
        return nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * Returns the same field as getTxt, so the result is null until some text is set.
     */
    public String getMessageValue() {
        return txt;
    }

    /**
     * Writes txt, replacing whatever setTxt stored earlier.
     */
    public void setMessageValue(String messageValue) {
        this.txt = messageValue;
    }
}
