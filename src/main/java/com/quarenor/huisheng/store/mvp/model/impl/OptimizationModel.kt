/*
 * Requests coupon detail data as a list of FirstListPageBean: the parameter map goes to
 * ServiceApi.getCouponDetail, and the resulting call, the subscriber and the view go to
 * HttpUtil.execute.
 */
package com.quarenor.huisheng.store.mvp.model.impl

import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.store.mvp.model.interfaces.IOptimizationModel

import java.util.ArrayList

class OptimizationModel(private val mServiceApi: ServiceApi) : IOptimizationModel {
    override fun getCouponDetail(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<FirstListPageBean>>
    ) {
        // Returns nothing itself, and the map is forwarded unchanged whether empty or not.
        HttpUtil.execute(mServiceApi.getCouponDetail(data), rxSubscriber, view)
    }
}
