package com.quarenor.huisheng.chat.entity;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.quarenor.huisheng.common.entity.chatentity.UserSelectInfoBean;
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;
import com.quarenor.huisheng.common.entity.inquiry.DoctorInquiry;

/**
 * One chat list entry. Defaults keep messageType, name, nameId, pic and viewType non-null, but txt
 * and the push fields start null.
 */
public class UserMessageBean {
    /**
     * Defaults to "my", so a message whose type is never set is treated as the user's own.
     */
    private String messageType="my";
    private String name="my";
    private String nameId="";
    private String txt;//文字信息
    /**
     * Empty rather than null, so callers can test its length without a null check.
     */
    private String pic="";//图片信息;
    /**
     * Capitalised field; setInfoBean assigns it without "this" because the parameter name differs
     * in case.
     */
    private UserSelectInfoBean InfoBean;
    private PharmTypeBean pharmBean;
    private String viewType="message";
    private boolean lookStatus=false;
    private String  pushType;
    private String pushPath;
    private  String remoteUrl;
    private String pushUri;
    /**
     * Starts as "1" rather than null when no push attribute is set.
     */
    private   String pushTypeAtt="1";


    private DoctorInquiry doctorInquiry;

    public UserMessageBean() {
    }

    /**
     * A sent entry: txt is the text or the voice file path with pushUri the voice Uri; for the
     * "info"/"pharm" kinds txt names the kind and pushUri carries its JSON. pushTime is not kept.
     */
    public UserMessageBean(String nameId, String name, String messageType, String txt, String pushUri, String pushTime, String pic) {
        this.nameId = nameId;
        this.name = name;
        this.messageType = messageType;
        this.pic = pic;
        if ("info".equals(txt)) {
            viewType = "userInfo";
            InfoBean = new Gson().fromJson(pushUri, UserSelectInfoBean.class);
        } else if ("pharm".equals(txt)) {
            viewType = "pharm";
            pharmBean = new Gson().fromJson(pushUri, PharmTypeBean.class);
        } else {
            this.txt = txt;
            this.pushUri = pushUri;
            pushType = pushUri.isEmpty() ? "text" : "vc";
        }
    }

    /**
     * A sent image at the local path pushPath; the bitmap preview is not kept.
     */
    public UserMessageBean(String nameId, String name, String messageType, String pushPath, String pushTime, Bitmap bitmap, String pic) {
        this.nameId = nameId;
        this.name = name;
        this.messageType = messageType;
        this.pic = pic;
        this.pushPath = pushPath;
        pushType = "img";
    }

    public DoctorInquiry getDoctorInquiry() {
        return doctorInquiry;
    }

    public void setDoctorInquiry(DoctorInquiry doctorInquiry) {
        this.doctorInquiry = doctorInquiry;
    }

    public String getPushTypeAtt() {
        return pushTypeAtt;
    }

    public void setPushTypeAtt(String pushTypeAtt) {
        this.pushTypeAtt = pushTypeAtt;
    }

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

    public UserSelectInfoBean getInfoBean() {
        return InfoBean;
    }

    public void setInfoBean(UserSelectInfoBean infoBean) {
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
     * Alias for txt: getMessageValue and getTxt read the same field, and setMessageValue
     * overwrites text set through setTxt.
     */
    public String getMessageValue() {
        return txt;
    }

    public void setMessageValue(String messageValue) {
        this.txt = messageValue;
    }
}
