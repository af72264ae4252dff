/*
 * Screen-facing request for the pharm type list.
 */
package com.quarenor.huisheng.shop.mvp.presenter.interfaces

interface IShoppingTypeResultPresenter {

    fun getPharmList(request: MutableMap<String, String>)
}
