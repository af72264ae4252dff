/*
 * Contract for loading the pharm type list asynchronously, delivering results through the given
 * subscriber.
 */
package com.quarenor.huisheng.shop.mvp.model.interfaces

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

import java.util.ArrayList

interface IShoppingTypeResultModel {

    fun getPharmList(view: IBaseView, request: MutableMap<String, String>, rxSubscriber: RxSubscriber<ArrayList<PharmTypeBean>>)
}
