/*
 * Carries a list of untyped maps and a socialSecurity value kept as a String, unlike the int
 * fields of that name in CollectionBean and CommitOrderParamentBean.
 */
package com.quarenor.huisheng.common.entity.orderentity;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderDiscountBean {

    /**
     * Map keys and value types are not fixed here, so readers must cast each Object value.
     */
    private ArrayList<HashMap<String,Object>> orderCommodityListVO;
    private String socialSecurity;

    public ArrayList<HashMap<String, Object>> getOrderCommodityListVO() {
        return orderCommodityListVO;
    }

    public void setOrderCommodityListVO(ArrayList<HashMap<String, Object>> orderCommodityListVO) {
        this.orderCommodityListVO = orderCommodityListVO;
    }

    public String getSocialSecurity() {
        return socialSecurity;
    }

    public void setSocialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }
}
