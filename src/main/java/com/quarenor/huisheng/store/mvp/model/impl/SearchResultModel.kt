/*
 * Issues search-result requests on the ServiceApi given to the constructor. Each method sends its
 * parameter map unchanged to one ServiceApi call and passes that call, the subscriber and the view
 * to HttpUtil.execute. The methods hold no state and may be called in any order.
 */
package com.quarenor.huisheng.store.mvp.model.impl

import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.store.mvp.model.interfaces.ISearchResultModel

import java.util.ArrayList

class SearchResultModel(private val mServiceApi: ServiceApi) : ISearchResultModel {

    override fun getPharmList(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<PharmTypeBean>>
    ) {
        // Uses the same getStorePharmList endpoint as PharmacyPageModel.getPharmList.
        HttpUtil.execute(mServiceApi.getStorePharmList(data), rxSubscriber, view)

    }

    override fun RequestPharmacyDeta(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<PharmTypeBean>>
    ) {
        HttpUtil.execute(mServiceApi.RequestPharmacyDeta(data), rxSubscriber, view)

    }

    override fun RequestDeta(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<FirstListPageBean>>
    ) {
        // Unlike the other two methods, this one expects a list of FirstListPageBean rather than
        // PharmTypeBean.
        HttpUtil.execute(mServiceApi.RequestDeta(data), rxSubscriber, view)
    }

}
