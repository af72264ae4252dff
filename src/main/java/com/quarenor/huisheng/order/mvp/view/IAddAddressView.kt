/*
 * Screen contract that a presenter calls back with a string result or with bare completion
 * signals.
 */
package com.quarenor.huisheng.order.mvp.view

import com.quarenor.huisheng.common.mvp.IBaseView

interface IAddAddressView: IBaseView {
    fun getCodeCalback(data : String)

    fun pushAddressCalback()

    fun updateAddressCalback()
}
