/*
 * Screen contract with a single createOrder notification that carries no arguments.
 */
package com.quarenor.huisheng.order.mvp.view

import com.quarenor.huisheng.common.mvp.IBaseView

interface ICommitOrderView: IBaseView {
    fun createOrder()
}
