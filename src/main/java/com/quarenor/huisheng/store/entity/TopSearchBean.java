package com.quarenor.huisheng.store.entity;

/**
 * One hot-search term (hot/seach/list).
 */
public class TopSearchBean {

    private String context;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
