/*
 * Declares the coupon detail request that OptimizationModel carries out, with results typed as a
 * list of FirstListPageBean.
 */
package com.quarenor.huisheng.store.mvp.model.interfaces

import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

import java.util.ArrayList

interface IOptimizationModel {
    fun getCouponDetail(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<FirstListPageBean>>
    )
}
