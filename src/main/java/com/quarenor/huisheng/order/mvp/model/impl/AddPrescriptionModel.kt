/*
 * Sends one image request: pushImg converts the given string with HttpUtil.pushFile, passes the
 * result to ServiceApi.pushImg and runs it through HttpUtil.execute. The String response goes to
 * the subscriber.
 */
package com.quarenor.huisheng.order.mvp.model.impl

import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddPrescriptionModel

class AddPrescriptionModel(serviceApi: ServiceApi) :
    IAddPrescriptionModel {
    var mServiceApi: ServiceApi = serviceApi

    override fun pushImg(view: IBaseView, data: String, rxSubscriber: RxSubscriber<String>) {
        HttpUtil.execute(
            mServiceApi.pushImg(HttpUtil.pushFile(data)), rxSubscriber, view
        )
    }
}
