/*
 * Status and position screen actions, implemented by OrderStatusPositionPresenter with string-map
 * requests.
 */
package com.quarenor.huisheng.order.mvp.presenter.interfaces

interface IOrderStatusPositionPresenter {
    //获取订单状态与位置
    fun getOrderDetails(request: Map<String, String>)
    //获取门店信息
    fun getStoreDetail(request: Map<String, String>)
}
