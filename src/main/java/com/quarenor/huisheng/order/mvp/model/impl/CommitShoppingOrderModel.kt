/*
 * Groups the requests used when submitting an order with discounts: discount list, image, order
 * creation, default address, validation and freight. String payloads are wrapped by
 * HttpUtil.toRequestBody. Maps are either sent directly or first turned into JSON with Gson. Every
 * call goes through HttpUtil.execute with the caller's subscriber and view.
 */
package com.quarenor.huisheng.order.mvp.model.impl

import androidx.collection.ArrayMap

import com.google.gson.Gson
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.DiscountList
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.entity.orderentity.ValidationEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.order.mvp.model.interfaces.ICommitShoppingOrderModel

class CommitShoppingOrderModel(serviceApi: ServiceApi) :
    ICommitShoppingOrderModel {
    var mServiceApi: ServiceApi = serviceApi

    override fun getDiscountList(
        view: IBaseView,
        data: String,
        rxSubscriber: RxSubscriber<DiscountList>
    ) {
        HttpUtil.execute(
            mServiceApi.getDiscountList(HttpUtil.toRequestBody(data)), rxSubscriber, view
        )
    }

    override fun pushImg(view: IBaseView, data: String, rxSubscriber: RxSubscriber<String>) {
        HttpUtil.execute(
            mServiceApi.pushImg(HttpUtil.pushFile(data)), rxSubscriber, view
        )
    }

    /**
     * Unlike CommitOrderModel.createOrder, the body here is built by HttpUtil.toRequestBody rather
     * than with an explicit JSON media type.
     */
    override fun createOrder(view: IBaseView, data: String, rxSubscriber: RxSubscriber<PayBean>) {
        HttpUtil.execute(
            mServiceApi.createOrder(HttpUtil.toRequestBody(data)),
            rxSubscriber,
            view
        )
    }


    /**
     * Despite its name, this calls the default-address endpoint and yields one AddressBean, not a
     * list.
     */
    override fun getAddressList(
        view: IBaseView,
        data: ArrayMap<String, String>,
        rxSubscriber: RxSubscriber<AddressBean>
    ) {
        HttpUtil.execute(
            mServiceApi.getDefaultAddress(data),
            rxSubscriber,
            view
        )

    }

    override fun queryValidation(
        view: IBaseView,
        data: ArrayMap<String, String>,
        rxSubscriber: RxSubscriber<ValidationEntity>
    ) {
        // The map is serialized to a JSON object before being wrapped; for example, a map holding
        // userId=7 becomes {"userId":"7"}. A new Gson instance is created on each call.
        HttpUtil.execute(
            mServiceApi.queryValidation(HttpUtil.toRequestBody(Gson().toJson(data))),
            rxSubscriber,
            view
        )
    }


    /**
     * Uses the same postage endpoint as CommitOrderModel.getPostage, under a different name.
     */
    override fun getFreight(
        view: IBaseView,
        data: ArrayMap<String, String>,
        rxSubscriber: RxSubscriber<QueryExpressFeeEntity>
    ) {
        HttpUtil.execute(
            mServiceApi.getPostage(data),
            rxSubscriber,
            view
        )

    }
}
