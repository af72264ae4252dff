/*
 * Declares calls to fetch refund details, request an Alipay refund and push image data. The two
 * refund calls take a String map, while the image push takes one String and yields a String.
 */
package com.quarenor.huisheng.order.mvp.model.interfaces

import com.quarenor.huisheng.common.entity.orderentity.RefundDetailEntity
import com.quarenor.huisheng.common.entity.orderentity.RefundEntity
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

/*
* 对请求执行做操作,例如网络请求或者数据库查询
* */
interface IOrderIconModel {
    fun getRefundDetail(view: IBaseView, data:Map<String,String>, rxSubscriber: RxSubscriber<RefundDetailEntity>)
    fun alipayRefundQuest(view: IBaseView, data:Map<String,String>, rxSubscriber: RxSubscriber<RefundEntity>)
    fun pushImg(view: IBaseView, data : String, rxSubscriber: RxSubscriber<String>)
}
