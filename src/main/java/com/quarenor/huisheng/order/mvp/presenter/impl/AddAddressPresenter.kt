/*
 * Forwards address add, address update and verification-code requests from the address-editing
 * screen to its model, and routes each result back to the view. Every call hands the model the
 * view, the request parameters and an RxSubscriber. That subscriber's success branch calls one
 * view callback, and its failure branch closes the progress dialog and toasts the server message.
 * The view and model are fixed at construction, and the view is bound to the base presenter before
 * any request can run.
 */
package com.quarenor.huisheng.order.mvp.presenter.impl

import androidx.collection.ArrayMap
import com.quarenor.huisheng.common.entity.orderentity.AddAddressEntity
import com.quarenor.huisheng.common.entity.orderentity.UpdateAddressEntity
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.BasePresenter
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddAddressModel
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddAddressPresenter
import com.quarenor.huisheng.order.mvp.view.IAddAddressView

class AddAddressPresenter(addAddressView: IAddAddressView, addAddressModel: IAddAddressModel) : BasePresenter<IAddAddressView>(), IAddAddressPresenter {
    private var mView:IAddAddressView = addAddressView
    private var mModel:IAddAddressModel = addAddressModel

    init {
        // Registers the view with BasePresenter during construction, so binding happens before any
        // request method can be called.
        onBind(addAddressView)
    }

    override fun pushAddress(request: ArrayMap<String, String>) {
        mModel.pushAddress(mView, request, object: RxSubscriber<AddAddressEntity>() {
            override fun OnSuccess(data: AddAddressEntity?) {
                mView.pushAddressCalback()
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

    override fun updateAddress(request: ArrayMap<String, String>) {
        mModel.updateAddress(mView, request, object: RxSubscriber<UpdateAddressEntity>() {
            override fun OnSuccess(data: UpdateAddressEntity?) {
                mView.updateAddressCalback()
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

    override fun getCode(request: ArrayMap<String, String>) {
        mModel.getCode(mView, request, object: RxSubscriber<String>() {
            override fun OnSuccess(data: String?) {
                // The code arrives as a plain string rather than an entity, and it is asserted
                // non-null before it reaches the view.
                mView.getCodeCalback(data!!)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

}
