/*
 * Holds one home-page category as id, name and picture Strings, plus a public checkStatus flag
 * that callers set directly or through setCheckStatus. The flag starts false, and nothing here
 * clears it on other items.
 */
package com.quarenor.huisheng.common.entity.shopemtity;

/**
 * A medicine category on the home page.
 */
public class FirstGirdPageBean {
    private String id;
    private String name;
    private String pic;
    public boolean checkStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
}
