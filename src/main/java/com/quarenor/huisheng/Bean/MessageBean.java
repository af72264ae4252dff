/*
 * Getter-and-setter holder for one message-centre entry. Every field except pushNewNumber is a
 * String that stays null until set, so readers must allow for missing values. The class defines no
 * equals or hashCode, so two beans with the same content are still different objects in a list or
 * set lookup.
 */
package com.quarenor.huisheng.Bean;

/**
 * A message kept in the local message centre: pushed orders and pharmacist replies.
 */
public class MessageBean {
    /**
     * type, status and pushType are free Strings; nothing here limits them to known values.
     */
    private String type;
    private String code;
    private String status;
    /**
     * Ties the message to an order; it is not checked for null or empty here.
     */
    private String orderNo;
    private String pushName;
    private String pushTime;
    private String pushType;
    private String msgInfo;
    /**
     * The only int field, a count that starts at 0 for a new bean.
     */
    private int pushNewNumber;
    private String pic;
    private String nickName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPushName() {
        return pushName;
    }

    public void setPushName(String pushName) {
        this.pushName = pushName;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public int getPushNewNumber() {
        return pushNewNumber;
    }

    public void setPushNewNumber(int pushNewNumber) {
        this.pushNewNumber = pushNewNumber;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
