/*
 * Declares calls for fetching an address, querying postage and creating an order. Address and
 * postage take an ArrayMap of parameters, while createOrder takes one String body and answers with
 * a PayBean.
 */
package com.quarenor.huisheng.order.mvp.model.interfaces

import androidx.collection.ArrayMap
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

/*
* 对请求执行做操作,例如网络请求或者数据库查询
* */
interface ICommitOrderModel {
    fun getAddress(view: IBaseView, data: ArrayMap<String, String>, rxSubscriber: RxSubscriber<AddressBean>)
    fun createOrder(view: IBaseView, data: String, rxSubscriber: RxSubscriber<PayBean>)
    fun getPostage(view: IBaseView, data: ArrayMap<String, String>, rxSubscriber: RxSubscriber<QueryExpressFeeEntity>)
}
