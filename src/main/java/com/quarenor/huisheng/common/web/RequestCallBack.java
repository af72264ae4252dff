package com.quarenor.huisheng.common.web;

/**
 * The results of a myOkhttpRequest call. Declared in Java with default bodies, so a screen
 * overrides only the results it needs, with nullable or non-null parameters alike.
 */
public interface RequestCallBack {
    default <T> void onResponse(T obj) {
    }

    default void onFailure(String e) {
    }

    default void onError(String e) {
    }
}
