/*
 * Groups four pharmacy page requests on the single ServiceApi held from the constructor. Each
 * method forwards its parameter map unchanged to a matching ServiceApi call and hands that call,
 * the subscriber and the view to HttpUtil.execute, returning nothing itself. The methods share no
 * state and need no order of calls. Only the subscriber's type differs, ranging from a single
 * PharmacyBean to lists of PharmacisBean, PharmLargeTypeBean or PharmTypeBean.
 */
package com.quarenor.huisheng.store.mvp.model.impl

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.store.mvp.model.interfaces.IPharmacyPageModel

import java.util.ArrayList

class PharmacyPageModel(private val mServiceApi: ServiceApi) : IPharmacyPageModel {

    override fun getPharmdetail(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<PharmacyBean>
    ) {
        HttpUtil.execute(mServiceApi.getPharmdetail(data), rxSubscriber, view)
    }

    override fun getPharmcisList(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<PharmacisBean>>
    ) {
        HttpUtil.execute(mServiceApi.getPharmcisList(data), rxSubscriber, view)
    }

    override fun getPharmTypeList(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<PharmTypeBean.PharmLargeTypeBean>>
    ) {
        HttpUtil.execute(mServiceApi.getPharmTypeList(data), rxSubscriber, view)
    }

    override fun getPharmList(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<PharmTypeBean>>
    ) {
        // This goes to getStorePharmList, the same endpoint that SearchResultModel.getPharmList
        // uses.
        HttpUtil.execute(mServiceApi.getStorePharmList(data), rxSubscriber, view)
    }
}
