/*
 * Declares the pharmacy page's view contract, with four callbacks that carry the page's data back
 * from requests.
 */
package com.quarenor.huisheng.store.mvp.view

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean
import com.quarenor.huisheng.common.mvp.IBaseView

interface IPharmacyPageView:IBaseView {

    /**
     * Only this callback takes a nullable value; the three list callbacks always receive a
     * non-null list.
     */
    fun getPharmdetailCallBack(data: PharmacyBean?)

    fun getPharmListCallBack(data: ArrayList<PharmTypeBean>)

    fun getPharmcisListCallBack(data: ArrayList<PharmacisBean>)

    fun getPharmTypeListCallBack(data: ArrayList<PharmTypeBean.PharmLargeTypeBean>)


}
