/*
 * Contract implemented by UnEvaluateModel: list orders as CommitOrderParamentBean entries and add
 * to the shopping car, each from a String map with results through RxSubscriber.
 */
package com.quarenor.huisheng.order.mvp.model.interfaces

import com.quarenor.huisheng.common.entity.orderentity.CommitOrderParamentBean
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

/*
* 对请求执行做操作,例如网络请求或者数据库查询
* */
interface IUnEvaluateModel {
    fun getOrderList(view: IBaseView, request: Map<String,String>, rxSubscriber: RxSubscriber<ArrayList<CommitOrderParamentBean>>)
    fun addToShoppingCar(view: IBaseView, request: Map<String, String>, rxSubscriber: RxSubscriber<String>)
}
