/*
 * Backs order submission: createOrder posts a JSON string as the request body, while getAddress
 * and getPostage send a string map to the default-address and postage endpoints. Every call is run
 * by HttpUtil.execute with the caller's subscriber and view. The class keeps no state besides
 * mServiceApi.
 */
package com.quarenor.huisheng.order.mvp.model.impl

import androidx.collection.ArrayMap

import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.order.mvp.model.interfaces.ICommitOrderModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CommitOrderModel(serviceApi: ServiceApi) :
    ICommitOrderModel {
    var mServiceApi: ServiceApi = serviceApi

    override fun createOrder(
        view: IBaseView,
        data: String,
        rxSubscriber: RxSubscriber<PayBean>
    ) {
        // The caller must already have serialized the order to JSON; the string is sent as-is with
        // a JSON UTF-8 media type. toMediaTypeOrNull cannot yield null for this well-formed
        // literal.
        val requestBody: RequestBody =
            data.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
        HttpUtil.execute(
            mServiceApi.createOrder(requestBody),
            rxSubscriber,
            view
        )
    }

    override fun getAddress(
        view: IBaseView,
        data: ArrayMap<String, String>,
        rxSubscriber: RxSubscriber<AddressBean>
    ) {
        // Named getAddress but served by the default-address endpoint, answering with one
        // AddressBean.
        HttpUtil.execute(
            mServiceApi.getDefaultAddress(data),
            rxSubscriber,
            view
        )

    }


    override fun getPostage(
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
