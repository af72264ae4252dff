/*
 * Runs three search queries through the model, each with the view, the caller's request map and a
 * subscriber. Two expect PharmTypeBean lists and one expects a FirstListPageBean list. A non-null
 * list goes to the matching view callback, while null produces no callback. Every failure hides
 * the progress dialog and toasts errMsg.
 */
package com.quarenor.huisheng.store.mvp.presenter.impl

import com.quarenor.huisheng.common.entity.commonentity.FirstListPageBean
import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.BasePresenter
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.store.mvp.model.interfaces.ISearchResultModel
import com.quarenor.huisheng.store.mvp.presenter.interfaces.ISearchResultPresenter
import com.quarenor.huisheng.store.mvp.view.ISearchResultView

class SearchResultPresenter(
    private val mView: ISearchResultView,
    private val mModel: ISearchResultModel
) : BasePresenter<ISearchResultView>(), ISearchResultPresenter {

    /**
     * An empty list still reaches the view; only null is skipped.
     */
    override fun getPharmList(request: Map<String, String>) {
        return mModel.getPharmList(
            mView as IBaseView,
            request,
            object : RxSubscriber<ArrayList<PharmTypeBean>>() {
                override fun OnSuccess(data: ArrayList<PharmTypeBean>?) {
                    data?.let {
                        mView.getPharmListCallBack(it)
                    }
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    mView?.showProgressDialog(false)
                    CustomToast.showToast(errMsg)
                }
            })
    }

    /**
     * Shares getPharmList's element type and null rule, but reports through
     * RequestPharmacyDetaCallBack, so the view can tell the two results apart.
     */
    override fun RequestPharmacyDeta(request: Map<String, String>) {
        return mModel.RequestPharmacyDeta(
            mView as IBaseView,
            request,
            object : RxSubscriber<ArrayList<PharmTypeBean>>() {
                override fun OnSuccess(data: ArrayList<PharmTypeBean>?) {
                    data?.let {
                        mView.RequestPharmacyDetaCallBack(it)
                    }
                }

                // The dialog is hidden before the toast, and errMsg, which may be null, is given
                // to the toast unchanged.
                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    mView?.showProgressDialog(false)
                    CustomToast.showToast(errMsg)
                }
            })
    }

    /**
     * OptimizationPresenter's coupon query also yields FirstListPageBean lists but passes null on
     * to its view; here a null list is dropped instead.
     */
    override fun RequestDeta(request: Map<String, String>) {
        return mModel.RequestDeta(
            mView as IBaseView,
            request,
            object : RxSubscriber<ArrayList<FirstListPageBean>>() {
                override fun OnSuccess(data: ArrayList<FirstListPageBean>?) {
                    data?.let {
                        mView.RequestDetaCallBack(it)
                    }
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    mView?.showProgressDialog(false)
                    CustomToast.showToast(errMsg)
                }
            })
    }
}
