/*
 * Checkout actions for a shopping order. Addresses, freight and validation take ArrayMap
 * parameters, and the rest take a single string.
 */
package com.quarenor.huisheng.order.mvp.presenter.interfaces

import androidx.collection.ArrayMap

interface ICommitShoppingOrderPresenter {
    fun getAddressList(request: ArrayMap<String, String>)
    fun getFreight(request: ArrayMap<String, String>)
    fun createOrder(request: String)
    fun pushImg(request: String)
    fun getDiscountList(request: String)
    fun queryValidation(request: ArrayMap<String, String>)
}
