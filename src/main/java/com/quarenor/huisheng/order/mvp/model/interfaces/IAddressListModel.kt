/*
 * Declares listing and deleting addresses; both take an ArrayMap request and deliver results
 * through RxSubscriber, with deletion yielding only a String.
 */
package com.quarenor.huisheng.order.mvp.model.interfaces

import androidx.collection.ArrayMap
import com.quarenor.huisheng.common.entity.orderentity.GetAddressListEntity
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

interface IAddressListModel {
    fun getAddressList(view: IBaseView, request: ArrayMap<String,String>, rxSubscriber: RxSubscriber<GetAddressListEntity>)
    fun deleteAddress(view: IBaseView, request: ArrayMap<String, String>, rxSubscriber: RxSubscriber<String>)

}
