/*
 * Declares the single coupon query that OptimizationPresenter implements for its view.
 */
package com.quarenor.huisheng.store.mvp.presenter.interfaces

interface IOptimizationPresenter {

    //查询优惠券
    fun getCouponDetail(request: Map<String, String>)
}
