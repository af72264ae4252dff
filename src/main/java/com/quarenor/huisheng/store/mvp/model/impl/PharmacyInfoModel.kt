/*
 * Asks for a freight quote as a QueryExpressFeeEntity by sending the parameter map through
 * ServiceApi.getPostage, then handing that call with the subscriber and view to HttpUtil.execute.
 */
package com.quarenor.huisheng.store.mvp.model.impl

import androidx.collection.ArrayMap

import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.store.mvp.model.interfaces.IPharmacyInfoModel

class PharmacyInfoModel(private val mServiceApi: ServiceApi) : IPharmacyInfoModel{
    override fun getFreight(
        view: IBaseView,
        data: ArrayMap<String, String>,
        rxSubscriber: RxSubscriber<QueryExpressFeeEntity>
    ) {
        // The freight method maps onto getPostage, and the ArrayMap is passed on unchanged.
        HttpUtil.execute(mServiceApi.getPostage(data), rxSubscriber, view)
    }
}
