/*
 * Declares the freight query, whose request map may hold null values.
 */
package com.quarenor.huisheng.store.mvp.presenter.interfaces

import androidx.collection.ArrayMap

interface IPharmacyInfoPresenter {

    //////获取运费
    fun getFreight(request: ArrayMap<String, String?>)
}
