/*
 * Screen contract that receives AssessBean items as a mutable java.util.ArrayList rather than a
 * read-only Kotlin List.
 */
package com.quarenor.huisheng.order.mvp.view

import com.quarenor.huisheng.common.entity.AssessBean
import com.quarenor.huisheng.common.mvp.IBaseView

import java.util.ArrayList

interface IEvaluateView: IBaseView {
    fun getEvaluateCallBack (data : ArrayList<AssessBean>)

}
