/*
 * Describes one banner entry: its picture, what it links to, and integer flags for its kind,
 * whether it jumps and whether it is in use. The accessors store and return values as they are,
 * with no checks.
 */
package com.quarenor.huisheng.common.entity;

/**
 * A banner picture and the page it links to.
 */
public class BannerBean {
    private String id;
    private String pic;
    private int type;
    /**
     * These flags are ints rather than booleans, and nothing here turns them into a true/false
     * meaning; unset values read 0.
     */
    private int isJump;
    private int isUse;
    /**
     * The jump id and URL are kept side by side, and no rule here picks one over the other.
     */
    private String jumpId;
    private String jumpUrl;
    private int moduleType;
    private String remarks;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getJumpId() {
        return jumpId;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
