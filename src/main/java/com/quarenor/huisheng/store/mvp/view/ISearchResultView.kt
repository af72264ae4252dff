/*
 * Declares the search-result view contract, with three callbacks that each receive a list of
 * FirstListPageBean or PharmTypeBean results.
 */
package com.quarenor.huisheng.store.mvp.view

import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.mvp.IBaseView

interface ISearchResultView : IBaseView {

    fun RequestDetaCallBack(data: ArrayList<FirstListPageBean>)

    fun RequestPharmacyDetaCallBack(data: ArrayList<PharmTypeBean>)

    fun getPharmListCallBack(data: ArrayList<PharmTypeBean>)


}
