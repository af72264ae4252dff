/*
 * Fetches evaluation entries through the model and passes the resulting list of AssessBean to the
 * view. On failure it closes the progress dialog and toasts the message.
 */
package com.quarenor.huisheng.order.mvp.presenter.impl

import com.quarenor.huisheng.common.entity.AssessBean
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.BasePresenter
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.order.mvp.model.interfaces.IEvaluateModel
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IEvaluatePresenter
import com.quarenor.huisheng.order.mvp.view.IEvaluateView

import java.util.ArrayList

class EvaluatePresenter(view: IEvaluateView, model: IEvaluateModel) : BasePresenter<IEvaluateView>(),IEvaluatePresenter {
    override fun getEvaluate(request: Map<Any, Any>) {
        mModel.getEvaluate(mView, request, object : RxSubscriber<ArrayList<AssessBean>>() {

            override fun OnSuccess(data: ArrayList<AssessBean>?) {
                mView.getEvaluateCallBack(data!!)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

    /**
     * Declared after the method but initialized during construction before init runs, since Kotlin
     * runs property initializers and init blocks in textual order. getEvaluate can only be called
     * after that.
     */
    private var mView:IEvaluateView = view
    private var mModel:IEvaluateModel = model

    init {
        onBind(view)
    }


}
