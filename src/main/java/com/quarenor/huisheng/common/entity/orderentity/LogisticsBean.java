/*
 * Holds one step of a delivery route as five Strings with getters and setters and no logic. The
 * snake_case names accept_time and accept_address are used in the fields and accessors, so any
 * mapping that matches by field name has to use those exact keys.
 */
package com.quarenor.huisheng.common.entity.orderentity;

/**
 * A step of a delivery route.
 */
public class LogisticsBean {
    private String id;
    private String remark;
    private String accept_time;
    private String accept_address;
    private String opcode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAccept_time() {
        return accept_time;
    }

    public void setAccept_time(String accept_time) {
        this.accept_time = accept_time;
    }

    public String getAccept_address() {
        return accept_address;
    }

    public void setAccept_address(String accept_address) {
        this.accept_address = accept_address;
    }

    public String getOpcode() {
        return opcode;
    }

    public void setOpcode(String opcode) {
        this.opcode = opcode;
    }
}
