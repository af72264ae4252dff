/*
 * Loads a list of orders and adds items to the shopping car. Each method builds the ServiceApi
 * observable from the request map and hands it, the subscriber and the view to HttpUtil.execute,
 * so results reach the caller only through the RxSubscriber.
 */
package com.quarenor.huisheng.order.mvp.model.impl

import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.order.mvp.model.interfaces.IUnEvaluateModel

class UnEvaluateModel(serviceApi: ServiceApi) : IUnEvaluateModel {
    var mServiceApi: ServiceApi = serviceApi

    override fun getOrderList(view: IBaseView, request: Map<String, String>, rxSubscriber: RxSubscriber<ArrayList<CommitOrderParamentBean>>) {
        val observable=mServiceApi.getOrderList(request)
        HttpUtil.execute(observable,rxSubscriber,view)
    }

    /**
     * Success carries only a String payload, as the RxSubscriber<String> type fixes.
     */
    override fun addToShoppingCar(view: IBaseView, request: Map<String, String>, rxSubscriber:RxSubscriber<String>) {
        val observable=mServiceApi.addToShoppingCar(request)
        HttpUtil.execute(observable,rxSubscriber,view)
    }
}
