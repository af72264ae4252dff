/*
 * Getter-and-setter holder for one system message, carrying the goods of the linked order as a
 * list of PharmTypeBean.
 */
package com.quarenor.huisheng.Bean;

import java.util.ArrayList;

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean;

/**
 * A system message about an order; linkId is the order number.
 */
public class SystemMessageBean {
    private String id;
    private String linkId;
    /**
     * Int flag defaulting to 0; which values mean read is decided by the code that reads it.
     */
    private int isRead;
    private String title;
    private String content;
    private String createTime;
    /**
     * Null until set rather than empty, so callers must check it before iterating.
     */
    private ArrayList<PharmTypeBean> orderCommodityList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the held list itself, so changes made by the caller alter this bean.
     */
    public ArrayList<PharmTypeBean> getOrderCommodityList() {
        return orderCommodityList;
    }

    public void setOrderCommodityList(ArrayList<PharmTypeBean> orderCommodityList) {
        this.orderCommodityList = orderCommodityList;
    }
}
