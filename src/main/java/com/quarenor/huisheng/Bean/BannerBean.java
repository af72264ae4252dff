/*
 * Plain holder with one getter and setter per field and no logic. How isJump, type, moduleType,
 * jumpId and jumpUrl choose a target is decided by the code that reads the bean.
 */
package com.quarenor.huisheng.Bean;

/**
 * A carousel picture and where a tap on it leads.
 */
public class BannerBean {
    private String pic;
    /**
     * The int flags isJump, isUse, type and moduleType default to 0 when never set.
     */
    private int isJump;
    private int isUse;
    private int type;
    /**
     * jumpId and jumpUrl are Strings, so both stay null until set.
     */
    private String jumpId;
    private String remarks;
    private int moduleType;
    private String jumpUrl;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getIsJump() {
        return isJump;
    }

    public void setIsJump(int isJump) {
        this.isJump = isJump;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
