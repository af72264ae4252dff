/*
 * Address form actions, each taking request parameters as string pairs in an ArrayMap.
 */
package com.quarenor.huisheng.order.mvp.presenter.interfaces

import androidx.collection.ArrayMap

interface IAddAddressPresenter {
    fun pushAddress(request: ArrayMap<String, String>)
    fun getCode(request: ArrayMap<String, String>)
    fun updateAddress(request: ArrayMap<String, String>)
}
