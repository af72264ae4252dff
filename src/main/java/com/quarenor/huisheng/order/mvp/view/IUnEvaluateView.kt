/*
 * Screen contract that receives a read-only order list and a nullable string result after adding
 * to the shopping car.
 */
package com.quarenor.huisheng.order.mvp.view

import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.mvp.IBaseView

interface IUnEvaluateView: IBaseView {
    fun getOrderListCallBack (data : List<CommitOrderParamentBean>)

    fun addToShoppingCarCallBack(data: String?)
}
