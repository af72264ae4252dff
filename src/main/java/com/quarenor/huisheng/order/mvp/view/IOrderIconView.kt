/*
 * Screen contract that receives refund request and refund detail entities, plus an image push
 * result string that may be null.
 */
package com.quarenor.huisheng.order.mvp.view

import com.quarenor.huisheng.common.entity.orderentity.RefundDetailEntity
import com.quarenor.huisheng.common.entity.orderentity.RefundEntity
import com.quarenor.huisheng.common.mvp.IBaseView

interface IOrderIconView: IBaseView {
    fun alipayRefundQuestCallBack(data: RefundEntity)

    fun getRefundDetailCallBack(data: RefundDetailEntity)

    fun pushImgCallBack(data: String?)
}
