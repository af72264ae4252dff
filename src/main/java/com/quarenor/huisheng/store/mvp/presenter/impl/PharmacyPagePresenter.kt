/*
 * Sends four pharmacy-page queries to the model, each carrying the view, the caller's request map
 * and a subscriber that delivers the result to a matching view callback. All four share one
 * failure path that hides the progress dialog, then toasts the error message. On success the
 * detail result is passed to the view even when null, while the three list queries call the view
 * only when a list arrived.
 */
package com.quarenor.huisheng.store.mvp.presenter.impl

import com.quarenor.huisheng.common.entity.commonentity.PharmTypeBean
import com.quarenor.huisheng.common.entity.commonentity.PharmacisBean
import com.quarenor.huisheng.common.entity.orderentity.PharmacyBean
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.BasePresenter
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.store.mvp.model.interfaces.IPharmacyPageModel
import com.quarenor.huisheng.store.mvp.presenter.interfaces.IPharmacyPagePresenter
import com.quarenor.huisheng.store.mvp.view.IPharmacyPageView

class PharmacyPagePresenter(
    private val mView: IPharmacyPageView,
    private val mModel: IPharmacyPageModel
) : BasePresenter<IPharmacyPageView>(), IPharmacyPagePresenter {

    /**
     * The return forwards the model call's Unit result, so the outcome reaches the view only
     * through the subscriber's callbacks.
     */
    override fun getPharmdetail(request: Map<String, String>) {
        return mModel.getPharmdetail(
            mView as IBaseView,
            request,
            object : RxSubscriber<PharmacyBean>() {
                override fun OnSuccess(data: PharmacyBean?) {
                    // The view callback receives the result as is, including null.
                    mView.getPharmdetailCallBack(data)
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    mView?.showProgressDialog(false)
                    CustomToast.showToast(errMsg)
                }
            })
    }

    /**
     * A null list means no callback at all, while an empty list is still delivered.
     */
    override fun getPharmcisList(request: Map<String, String>) {
        return mModel.getPharmcisList(
            mView as IBaseView,
            request,
            object : RxSubscriber<ArrayList<PharmacisBean>>() {
                override fun OnSuccess(data: ArrayList<PharmacisBean>?) {
                    data?.let {
                        mView.getPharmcisListCallBack(it)
                    }
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    mView?.showProgressDialog(false)
                    CustomToast.showToast(errMsg)
                }
            })
    }

    /**
     * Same null rule as the other lists, but the element type is the nested PharmLargeTypeBean,
     * not PharmTypeBean.
     */
    override fun getPharmTypeList(request: Map<String, String>) {
        return mModel.getPharmTypeList(
            mView as IBaseView,
            request,
            object : RxSubscriber<ArrayList<PharmTypeBean.PharmLargeTypeBean>>() {
                override fun OnSuccess(data: ArrayList<PharmTypeBean.PharmLargeTypeBean>?) {
                    data?.let {
                        mView.getPharmTypeListCallBack(it)
                    }
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    mView?.showProgressDialog(false)
                    CustomToast.showToast(errMsg)
                }
            })
    }

    /**
     * Mirrors SearchResultPresenter's getPharmList with the same bean type, but reports to this
     * page's view.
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
}
