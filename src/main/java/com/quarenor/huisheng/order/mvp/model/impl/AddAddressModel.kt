/*
 * Sends address create, update and code requests. Each method passes the caller's string map
 * unchanged to the matching ServiceApi call. It then hands that call, with the caller's subscriber
 * and view, to HttpUtil.execute. The methods return nothing, so any outcome reaches the caller
 * only through the RxSubscriber.
 */
package com.quarenor.huisheng.order.mvp.model.impl

import androidx.collection.ArrayMap

import com.quarenor.huisheng.common.entity.orderentity.AddAddressEntity
import com.quarenor.huisheng.common.entity.orderentity.UpdateAddressEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddAddressModel

class AddAddressModel(serviceApi: ServiceApi) :
    IAddAddressModel {
    /**
     * Public and mutable, so the ServiceApi can be replaced after construction; each call reads it
     * at call time.
     */
    var mServiceApi: ServiceApi = serviceApi

    override fun pushAddress(
        view: IBaseView,
        request: ArrayMap<String, String>,
        rxSubscriber: RxSubscriber<AddAddressEntity>
    ) {
        HttpUtil.execute(
            mServiceApi.pushAddress(request),
            rxSubscriber,
            view
        )
    }

    override fun updateAddress(
        view: IBaseView,
        request: ArrayMap<String, String>,
        rxSubscriber: RxSubscriber<UpdateAddressEntity>
    ) {
        HttpUtil.execute(
            mServiceApi.updateAddress(request),
            rxSubscriber,
            view
        )
    }

    /**
     * Unlike the entity-typed calls above, the subscriber here receives the response as a plain
     * String.
     */
    override fun getCode(
        view: IBaseView,
        request: ArrayMap<String, String>,
        rxSubscriber: RxSubscriber<String>
    ) {
        HttpUtil.execute(
            mServiceApi.getCode(request),
            rxSubscriber,
            view
        )
    }
}
