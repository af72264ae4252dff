/*
 * Declares the four pharmacy-page queries; each takes a string map and returns nothing, and
 * results arrive through the view.
 */
package com.quarenor.huisheng.store.mvp.presenter.interfaces

interface IPharmacyPagePresenter {

    //查询药店详情
    fun getPharmdetail(request: Map<String, String>)

    /** 查询药店优惠列表 **/
    fun getPharmcisList(request: Map<String, String>)

    /** 获取药房页面类型 **/
    fun getPharmTypeList(request: Map<String, String>)

    /** 获取药房页面药品 **/
    fun getPharmList(request: Map<String, String>)

}
