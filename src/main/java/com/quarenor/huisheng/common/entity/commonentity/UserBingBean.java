package com.quarenor.huisheng.common.entity.commonentity;

/**
 * A choice in a list of options; select marks it chosen.
 */
public class UserBingBean {
    private String name;
    public boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
