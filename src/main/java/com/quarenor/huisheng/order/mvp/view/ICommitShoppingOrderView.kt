/*
 * Screen contract for order submission. The presenter hands back address, discount list, payment,
 * validation and freight results through typed callbacks, and each of these takes a non-null
 * entity.
 */
package com.quarenor.huisheng.order.mvp.view

import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.DiscountList
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.entity.orderentity.ValidationEntity
import com.quarenor.huisheng.common.mvp.IBaseView

interface ICommitShoppingOrderView: IBaseView {
    fun getAddressListCallback(data : AddressBean)

    /**
     * Unlike the other callbacks here, this one passes a raw string rather than an entity.
     */
    fun pushImgCallback(data : String)

    fun getDiscountListCallback(data : DiscountList)

    fun createOrderCallback(data : PayBean)

    fun queryValidationCallback(data : ValidationEntity)

    fun getFreightCallback(data : QueryExpressFeeEntity)
}
