/*
 * Handles image and refund requests. pushImg converts a string with HttpUtil.pushFile before
 * sending. alipayRefundQuest and getRefundDetail pass a read-only string map straight to
 * ServiceApi. All three run through HttpUtil.execute with the caller's subscriber and view.
 */
package com.quarenor.huisheng.order.mvp.model.impl

import com.quarenor.huisheng.common.entity.orderentity.RefundDetailEntity
import com.quarenor.huisheng.common.entity.orderentity.RefundEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderIconModel

class OrderIconModel(serviceApi: ServiceApi) :
    IOrderIconModel {
    private val mServiceApi: ServiceApi = serviceApi

    override fun pushImg(view: IBaseView, data: String, rxSubscriber: RxSubscriber<String>) {
        HttpUtil.execute(
            mServiceApi.pushImg(HttpUtil.pushFile(data)),
            rxSubscriber,
            view
        )
    }

    /**
     * Takes a Map rather than an ArrayMap, so any Map implementation is accepted; the result
     * arrives as a RefundEntity.
     */
    override fun alipayRefundQuest(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<RefundEntity>
    ) {
        HttpUtil.execute(
            mServiceApi.alipayRefundQuest(data),
            rxSubscriber,
            view
        )
    }

    override fun getRefundDetail(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<RefundDetailEntity>
    ) {
        HttpUtil.execute(
            mServiceApi.getRefundDetail(data),
            rxSubscriber,
            view
        )
    }

}
