/*
 * Screen contract that receives a GetAddressListEntity, while deleteAddress takes a nullable
 * string, so implementations must handle null.
 */
package com.quarenor.huisheng.order.mvp.view

import com.quarenor.huisheng.common.entity.orderentity.GetAddressListEntity
import com.quarenor.huisheng.common.mvp.IBaseView

interface IAddressListView: IBaseView {
    fun getAddressListCallback(data : GetAddressListEntity)

    fun deleteAddress(data : String?)
}
