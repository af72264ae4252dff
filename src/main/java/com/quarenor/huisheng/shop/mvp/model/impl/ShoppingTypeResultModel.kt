/*
 * Loads the pharm type list by building the call from the request map via ServiceApi. It then
 * hands that call to HttpUtil.execute together with the subscriber and view.
 */
package com.quarenor.huisheng.shop.mvp.model.impl

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.shop.mvp.model.interfaces.IShoppingTypeResultModel

import java.util.ArrayList

class ShoppingTypeResultModel(var mServiceApi: ServiceApi) : IShoppingTypeResultModel {

    /**
     * The result reaches the caller only through rxSubscriber, because nothing is returned.
     */
    override fun getPharmList(
        view: IBaseView,
        request: MutableMap<String, String>,
        rxSubscriber: RxSubscriber<ArrayList<PharmTypeBean>>
    ) {
        HttpUtil.execute(mServiceApi.getPharmList(request), rxSubscriber, view)
    }
}
