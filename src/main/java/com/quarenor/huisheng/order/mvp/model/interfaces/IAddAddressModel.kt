/*
 * Declares the address-editing calls: creating an address, updating one and getting a code. Each
 * takes an ArrayMap request and reports its typed result through the given RxSubscriber instead of
 * a return value.
 */
package com.quarenor.huisheng.order.mvp.model.interfaces

import androidx.collection.ArrayMap
import com.quarenor.huisheng.common.entity.orderentity.AddAddressEntity
import com.quarenor.huisheng.common.entity.orderentity.UpdateAddressEntity
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

interface IAddAddressModel{
    fun pushAddress(view: IBaseView, request: ArrayMap<String, String>, rxSubscriber: RxSubscriber<AddAddressEntity>)
    fun updateAddress(view: IBaseView, request: ArrayMap<String, String>, rxSubscriber: RxSubscriber<UpdateAddressEntity>)
    fun getCode(view: IBaseView, request: ArrayMap<String, String>, rxSubscriber: RxSubscriber<String>)
}
