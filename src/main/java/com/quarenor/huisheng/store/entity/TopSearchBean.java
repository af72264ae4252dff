package com.quarenor.huisheng.store.entity;

/**
 * One hot-search term (hot/seach/list), filled by Gson.
 */
public class TopSearchBean {

    private String context;

    public String getContext() {
        return context;
    }
}
