/*
 * Declares the calls used when committing an order: address list, freight, discount list, image
 * push, order creation and validation. The map-based calls take an ArrayMap, whereas
 * getDiscountList, pushImg and createOrder take a single String. Every result arrives through the
 * passed RxSubscriber.
 */
package com.quarenor.huisheng.order.mvp.model.interfaces

import androidx.collection.ArrayMap
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.DiscountList
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.entity.orderentity.ValidationEntity
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

interface ICommitShoppingOrderModel {
    /**
     * Despite the list in its name, the subscriber is typed to a single AddressBean, as in
     * ICommitOrderModel.getAddress.
     */
    fun getAddressList(view: IBaseView, data: ArrayMap<String, String>, rxSubscriber:RxSubscriber<AddressBean>)
    fun getFreight(view: IBaseView, data:ArrayMap<String, String>, rxSubscriber: RxSubscriber<QueryExpressFeeEntity>)
    fun getDiscountList(view: IBaseView, data: String, rxSubscriber: RxSubscriber<DiscountList>)
    fun pushImg(view: IBaseView, data : String, rxSubscriber: RxSubscriber<String>)
    fun createOrder(view: IBaseView, data: String, rxSubscriber: RxSubscriber<PayBean>)
    fun queryValidation(view: IBaseView, data: ArrayMap<String, String>, rxSubscriber: RxSubscriber<ValidationEntity>)
}
