/*
 * Declares three search queries, each taking a string map, that SearchResultPresenter answers
 * through view callbacks.
 */
package com.quarenor.huisheng.store.mvp.presenter.interfaces

interface ISearchResultPresenter {

    //查询药品列表
    fun getPharmList(request: Map<String, String>)

    //查询药房列表
    fun RequestPharmacyDeta(request: Map<String, String>)

    //查询药房列表和药品列表
    fun RequestDeta(request: Map<String, String>)


}
