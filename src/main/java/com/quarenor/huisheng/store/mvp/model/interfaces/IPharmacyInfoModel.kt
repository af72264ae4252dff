/*
 * Declares the freight request that PharmacyInfoModel implements; callers must build an androidx
 * ArrayMap, not just any Map, for its parameters.
 */
package com.quarenor.huisheng.store.mvp.model.interfaces

import androidx.collection.ArrayMap

import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

interface IPharmacyInfoModel {
    fun getFreight(view: IBaseView, data: ArrayMap<String, String>, rxSubscriber: RxSubscriber<QueryExpressFeeEntity>)
}
