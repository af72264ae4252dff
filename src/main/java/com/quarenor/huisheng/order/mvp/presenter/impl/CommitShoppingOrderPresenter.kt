/*
 * Runs the requests behind the shopping checkout screen: discount lookup, image upload, order
 * creation, the shipping address, a validation query and freight calculation. Each method passes
 * the view, its request and an RxSubscriber to the matching model method. On success the
 * subscriber calls exactly one view callback, with the payload asserted non-null. On failure every
 * request behaves the same way, closing the progress dialog and toasting the server message, so
 * the view is not told which request failed. The presenter keeps no state besides the view and
 * model, so it imposes no order between requests.
 */
package com.quarenor.huisheng.order.mvp.presenter.impl

import androidx.collection.ArrayMap
import com.quarenor.huisheng.common.entity.orderentity.AddressBean
import com.quarenor.huisheng.common.entity.orderentity.DiscountList
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.entity.orderentity.QueryExpressFeeEntity
import com.quarenor.huisheng.common.entity.orderentity.ValidationEntity
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.BasePresenter
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.order.mvp.model.interfaces.ICommitShoppingOrderModel
import com.quarenor.huisheng.order.mvp.presenter.interfaces.ICommitShoppingOrderPresenter
import com.quarenor.huisheng.order.mvp.view.ICommitShoppingOrderView

class CommitShoppingOrderPresenter(commitShoppingOrderView: ICommitShoppingOrderView, commitShoppingOrderModel: ICommitShoppingOrderModel) : BasePresenter<ICommitShoppingOrderView>(), ICommitShoppingOrderPresenter {
    private var mView:ICommitShoppingOrderView = commitShoppingOrderView
    private var mModel:ICommitShoppingOrderModel = commitShoppingOrderModel

    init {
        onBind(commitShoppingOrderView)
    }

    /**
     * Discount lookup, image upload and order creation take a String body, while address,
     * validation and freight take a parameter map.
     */
    override fun getDiscountList(request: String) {
        mModel.getDiscountList(mView, request, object: RxSubscriber<DiscountList>() {
            override fun OnSuccess(data: DiscountList?) {
                mView.getDiscountListCallback(data!!)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

    override fun pushImg(request: String) {
        mModel.pushImg(mView, request, object: RxSubscriber<String>() {
            override fun OnSuccess(data: String?) {
               mView.pushImgCallback(data!!)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

    override fun createOrder(request: String) {
        // Unlike CommitOrderPresenter, the PayBean goes straight to the view callback rather than
        // through EventBus.
        mModel.createOrder(mView, request, object : RxSubscriber<PayBean>() {
            override fun OnSuccess(data: PayBean?) {
                mView.createOrderCallback(data!!)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

    override fun getAddressList(request: ArrayMap<String, String>) {
        // Despite the method name, the model returns a single AddressBean, and that one object is
        // what the view receives.
        mModel.getAddressList(mView, request, object: RxSubscriber<AddressBean>() {
            override fun OnSuccess(data: AddressBean?) {
               mView.getAddressListCallback(data!!)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

    override fun queryValidation(request: ArrayMap<String, String>) {
        mModel.queryValidation(mView, request, object: RxSubscriber<ValidationEntity>() {
            override fun OnSuccess(data: ValidationEntity?) {
                mView.queryValidationCallback(data!!)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

    override fun getFreight(request: ArrayMap<String, String>) {
        // Freight uses the same QueryExpressFeeEntity type that CommitOrderPresenter receives for
        // postage.
        mModel.getFreight(mView, request, object : RxSubscriber<QueryExpressFeeEntity>() {
            override fun OnSuccess(data: QueryExpressFeeEntity?) {
                mView.getFreightCallback(data!!)
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

}
