/*
 * Order submission actions. Address and postage take ArrayMap parameters, while order creation
 * takes one string.
 */
package com.quarenor.huisheng.order.mvp.presenter.interfaces

import androidx.collection.ArrayMap

interface ICommitOrderPresenter {
    fun getAddress(data: ArrayMap<String,String>)
    fun getPostage(data: ArrayMap<String,String>)
    fun createOrder(data: String)
}
