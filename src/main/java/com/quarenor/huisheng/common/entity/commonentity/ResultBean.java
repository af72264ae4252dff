package com.quarenor.huisheng.common.entity.commonentity;

/**
 * The answer envelope of the OkHttp requests: code "200" with data, or a message.
 */
public class ResultBean<T> {
    private String code;
    private String msg;
    private T data;
    private String remark;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getRemark() {
        return remark;
    }
}
