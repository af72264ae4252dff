/*
 * Drives the saved-address list screen. Deleting an address and loading the list both go through
 * the model with map parameters, and each result is delivered to a matching view callback.
 * Failures close the progress dialog and show the error text as a toast.
 */
package com.quarenor.huisheng.order.mvp.presenter.impl

import androidx.collection.ArrayMap
import com.quarenor.huisheng.common.entity.orderentity.GetAddressListEntity
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.BasePresenter
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddressListModel
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddressListPresenter
import com.quarenor.huisheng.order.mvp.view.IAddressListView

class AddressListPresenter(addressListView: IAddressListView, addressListModel: IAddressListModel) : BasePresenter<IAddressListView>(), IAddressListPresenter {
    private  var mView:IAddressListView = addressListView
    private  var mModel:IAddressListModel = addressListModel

    init {
        onBind(addressListView)
    }

    override fun deleteAddress(request: ArrayMap<String, String>) {
        mModel.deleteAddress(mView, request, object: RxSubscriber<String>() {
            override fun OnSuccess(data: String?) {
                // Unlike the other callbacks here, the delete result is passed without a non-null
                // assertion, so the view must accept a null string.
                mView.deleteAddress(data)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

    override fun getAddressList(request: ArrayMap<String, String>) {
        mModel.getAddressList(mView, request, object: RxSubscriber<GetAddressListEntity>() {
            override fun OnSuccess(data: GetAddressListEntity?) {
               // The list entity is asserted non-null before it reaches the view.
               mView.getAddressListCallback(data!!)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

}
