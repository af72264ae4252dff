/*
 * Gathers one evaluation before it is submitted: three ids, the text, an int score and a picture
 * reference, each with a getter and setter. No field is required here and no range is enforced on
 * score, so an unset score reads as 0 and unset Strings read as null.
 */
package com.quarenor.huisheng.common.entity.orderentity;

/**
 * An evaluation to submit.
 */
public class EvaluateBean {
    private String orderId;
    private String storeId;
    private String beEvaluateId;
    private String content;
    private int score;
    private String pic;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getBeEvaluateId() {
        return beEvaluateId;
    }

    public void setBeEvaluateId(String beEvaluateId) {
        this.beEvaluateId = beEvaluateId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
