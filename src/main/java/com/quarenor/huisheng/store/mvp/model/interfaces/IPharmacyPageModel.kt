/*
 * Declares the four pharmacy page requests that PharmacyPageModel implements. Each takes the view,
 * a string parameter map and a subscriber whose type argument names the expected result.
 */
package com.quarenor.huisheng.store.mvp.model.interfaces

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

import java.util.ArrayList

interface IPharmacyPageModel {

    /**
     * Only this method expects a single object rather than a list.
     */
    fun getPharmdetail(view: IBaseView, data: Map<String, String>, rxSubscriber: RxSubscriber<PharmacyBean>)

    fun getPharmcisList(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<PharmacisBean>>
    )

    /**
     * Its list holds the nested PharmLargeTypeBean type, not PharmTypeBean itself.
     */
    fun getPharmTypeList(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<PharmTypeBean.PharmLargeTypeBean>>
    )

    fun getPharmList(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<PharmTypeBean>>
    )
}
