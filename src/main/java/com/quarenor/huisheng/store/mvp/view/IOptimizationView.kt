/*
 * Declares the view callback that receives a possibly null FirstListPageBean list from a
 * coupon-detail request.
 */
package com.quarenor.huisheng.store.mvp.view

import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.mvp.IBaseView

interface IOptimizationView : IBaseView {
    fun getCouponDetailCallBack(data: ArrayList<FirstListPageBean>?)
}
