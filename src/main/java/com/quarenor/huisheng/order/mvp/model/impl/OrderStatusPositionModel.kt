/*
 * Fetches a store's details and an order's details by building the matching ServiceApi observable
 * from the request map and handing it, the subscriber and the view to HttpUtil.execute. Neither
 * method returns data; the caller gets each result only through the RxSubscriber it passes in.
 */
package com.quarenor.huisheng.order.mvp.model.impl

import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.storeentity.StoreDetail
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderStatusPositionModel

class OrderStatusPositionModel(serviceApi: ServiceApi) : IOrderStatusPositionModel {
    /**
     * Set from the constructor but declared var, so it can be replaced later; both methods read it
     * at each call.
     */
    var mServiceApi: ServiceApi = serviceApi

    override fun getStoreDetail(view: IBaseView, request: Map<String, String>, rxSubscriber: RxSubscriber<StoreDetail>) {
        val observable=mServiceApi.getStoreDetail(request)
        HttpUtil.execute(observable,rxSubscriber,view)
    }

    override fun getOrderDetails(view: IBaseView, request: Map<String, String>, rxSubscriber: RxSubscriber<CommitOrderParamentBean>) {
        val observable=mServiceApi.getOrderDetails(request)
        HttpUtil.execute(observable,rxSubscriber,view)
    }

}
