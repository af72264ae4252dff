/*
 * Address list actions: fetch the list and delete an entry, using ArrayMap parameters.
 */
package com.quarenor.huisheng.order.mvp.presenter.interfaces

import androidx.collection.ArrayMap

interface IAddressListPresenter {
    fun getAddressList(request: ArrayMap<String,String>)
    fun deleteAddress(request: ArrayMap<String,String>)
}
