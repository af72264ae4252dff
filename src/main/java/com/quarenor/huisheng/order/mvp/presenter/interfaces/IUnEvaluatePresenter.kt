/*
 * Actions for fetching an order list and adding items to the shopping cart.
 */
package com.quarenor.huisheng.order.mvp.presenter.interfaces

interface IUnEvaluatePresenter {
    //获取订单列表
    fun getOrderList(request: Map<String, String>)
    //购买
    fun addToShoppingCar(request: Map<String, String>)
    }
