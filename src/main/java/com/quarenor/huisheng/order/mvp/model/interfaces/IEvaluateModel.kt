/*
 * Declares one call that fetches a list of AssessBean entries from a map whose keys and values are
 * typed Any.
 */
package com.quarenor.huisheng.order.mvp.model.interfaces

import com.quarenor.huisheng.common.entity.AssessBean
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

interface IEvaluateModel {
    fun getEvaluate(view: IBaseView, data: Map<Any, Any>, rxSubscriber: RxSubscriber<ArrayList<AssessBean>>)
}
