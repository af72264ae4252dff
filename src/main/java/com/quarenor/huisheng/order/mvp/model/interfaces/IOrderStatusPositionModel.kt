/*
 * Contract implemented by OrderStatusPositionModel: fetch store details and order details, each
 * from a String map, with results delivered through RxSubscriber.
 */
package com.quarenor.huisheng.order.mvp.model.interfaces

import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.storeentity.StoreDetail
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

interface IOrderStatusPositionModel {
    fun getStoreDetail(view: IBaseView, request: Map<String,String>, rxSubscriber: RxSubscriber<StoreDetail>)
    fun getOrderDetails(view: IBaseView, request: Map<String,String>, rxSubscriber: RxSubscriber<CommitOrderParamentBean>)
}
