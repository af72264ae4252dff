/*
 * Stores display data for one entry (picture, name, score, remark, several ids and counts) as
 * plain fields behind getters and setters, with no checks or derived values. Unset fields keep
 * Java defaults: null for strings and 0 for ints.
 */
package com.quarenor.huisheng.common.entity.orderentity;

public class CollectionBean {
    private String pic;
    private String id;
    /**
     * Read and written only through getType and setType, not through accessors named after the
     * field, so bean introspection sees it as a property named type.
     */
    private int sumCollect;
    private String name;
    private String indication;//主治
    private int socialSecurity;//社保卡
    private String score;//评分
    private int failure;//失效时间
    private String remark;
    private String beCollectId;
    /**
     * Starts false and is read by both getOpenStatus and isOpenStatus.
     */
    private boolean openStatus = false;
    /**
     * Reached only through getStroeId and setStroeId, so its bean property name is stroeId rather
     * than storeId.
     */
    private String storeId;

    public int getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(int socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIndication() {
        return indication;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public int getFailure() {
        return failure;
    }

    public void setFailure(int failure) {
        this.failure = failure;
    }

    public String getStroeId() {
        return storeId;
    }

    public void setStroeId(String storeId) {
        this.storeId = storeId;
    }

    public boolean getOpenStatus() {
        return openStatus;
    }

    public boolean isOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(boolean openStatus) {
        this.openStatus = openStatus;
    }

    public String getBeCollectId() {
        return beCollectId;
    }

    public void setBeCollectId(String beCollectId) {
        this.beCollectId = beCollectId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return sumCollect;
    }

    public void setType(int sumCollect) {
        this.sumCollect = sumCollect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
