package com.quarenor.huisheng.common.entity;

/**
 * A result with a numeric code and its data.
 */
public class BaseEntity {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
