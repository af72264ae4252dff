/*
 * Declares the three search requests that SearchResultModel implements, each taking the view, a
 * string parameter map and a typed subscriber, and returning nothing.
 */
package com.quarenor.huisheng.store.mvp.model.interfaces

import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

import java.util.ArrayList

/**
 * The doc text above each method is identical, so the subscriber types are what separate them: the
 * first two expect lists of PharmTypeBean, while RequestDeta expects FirstListPageBean.
 */
interface ISearchResultModel {
    /**
     * 获取搜索结果列表
     * @param data
     * @param rxSubscriber
     */
    fun getPharmList(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<PharmTypeBean>>
    )

    /**
     * 获取搜索结果列表
     * @param data
     * @param rxSubscriber
     */
    fun RequestPharmacyDeta(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<PharmTypeBean>>
    )

    /**
     * 获取搜索结果列表
     * @param data
     * @param rxSubscriber
     */
    fun RequestDeta(
        view: IBaseView,
        data: Map<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<FirstListPageBean>>
    )
}
