/*
 * Screen contract that receives order details and store details; both parameters are nullable, so
 * implementations must cope with a missing result.
 */
package com.quarenor.huisheng.order.mvp.view

import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.entity.storeentity.StoreDetail
import com.quarenor.huisheng.common.mvp.IBaseView

interface IOrderStatusPositionView: IBaseView {
    fun getOrderDetailsCallback(data : CommitOrderParamentBean?)

    fun getStoreDetailCallback(data: StoreDetail?)

}
