/*
 * Wraps two address-list requests, delete and fetch. Both pass the caller's string map unchanged
 * to ServiceApi and let HttpUtil.execute run the call with the given subscriber and view. No state
 * is kept besides mServiceApi.
 */
package com.quarenor.huisheng.order.mvp.model.impl

import androidx.collection.ArrayMap

import com.quarenor.huisheng.common.entity.orderentity.GetAddressListEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddressListModel

class AddressListModel(serviceApi: ServiceApi) : IAddressListModel {
    var mServiceApi: ServiceApi = serviceApi

    /**
     * Delete replies are delivered as a plain String, so any parsing is left to the subscriber.
     */
    override fun deleteAddress(
        view: IBaseView,
        request: ArrayMap<String, String>,
        rxSubscriber: RxSubscriber<String>
    ) {
        HttpUtil.execute(
            mServiceApi.deleteAddress(request),
            rxSubscriber,
            view
        )
    }

    override fun getAddressList(
        view: IBaseView,
        request: ArrayMap<String, String>,
        rxSubscriber: RxSubscriber<GetAddressListEntity>
    ) {

        HttpUtil.execute(
            mServiceApi.getAddressList(request),
            rxSubscriber,
            view
        )
    }
}
