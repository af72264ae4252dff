/*
 * Fetches evaluations: getEvaluate serializes the caller's map to JSON with a fresh Gson instance
 * and wraps it with HttpUtil.toRequestBody. It then runs ServiceApi.getEvaluate through
 * HttpUtil.execute, and the subscriber receives an ArrayList of AssessBean.
 */
package com.quarenor.huisheng.order.mvp.model.impl

import com.google.gson.Gson
import com.quarenor.huisheng.common.entity.AssessBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.order.mvp.model.interfaces.IEvaluateModel

import java.util.ArrayList

class EvaluateModel(serviceApi: ServiceApi) :
    IEvaluateModel {
    /**
     * Private and fixed, unlike the public var used in several other models.
     */
    private val mServiceApi: ServiceApi = serviceApi

    override fun getEvaluate(
        view: IBaseView,
        data: Map<Any, Any>,
        rxSubscriber: RxSubscriber<ArrayList<AssessBean>>
    ) {
        HttpUtil.execute(
            mServiceApi.getEvaluate(HttpUtil.toRequestBody(Gson().toJson(data))),
            rxSubscriber,
            view
        )
    }
}
