package com.quarenor.huisheng.common.web;

/**
 * The results of an order list call: the data with the response's remark (the order count).
 */
public interface OrderRequestCallBack {
    default <T> void onResponse(T obj, String number) {
    }

    default void onFailure(String e) {
    }

    default void onError(String e) {
    }
}
