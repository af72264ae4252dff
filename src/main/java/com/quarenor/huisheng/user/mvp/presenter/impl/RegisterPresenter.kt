/*
 * Runs the registration screen's requests by passing the view and the request map to the model
 * with an RxSubscriber. On success that subscriber hides the progress dialog and hands the data to
 * a view callback. On failure it toasts the error message and hides the dialog. The presenter
 * keeps no state beyond the view and model given to its constructor.
 */
package com.quarenor.huisheng.user.mvp.presenter.impl

import androidx.collection.ArrayMap
import com.quarenor.huisheng.common.entity.userentity.RegisterEntity
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.user.mvp.model.interfaces.IRegisterModel
import com.quarenor.huisheng.user.mvp.presenter.interfaces.IRegisterPresenter
import com.quarenor.huisheng.user.mvp.view.IRegisterView

/**
 * @PackageName:com.quarenor.huisheng.user.mvp.presenter.impl
 */
class RegisterPresenter constructor(private val mView: IRegisterView, private val mModel: IRegisterModel) : IRegisterPresenter {

    override fun getCode(request: ArrayMap<String, String>) {
        // On success the dialog is hidden before getCodeCallBack runs. On failure the toast comes
        // first and then the dialog is hidden.
        mModel.getCode(mView, request, object : RxSubscriber<String>() {
            override fun OnSuccess(data: String) {
                mView.showProgressDialog(false)
                mView.getCodeCallBack(data)
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                mView.showProgressDialog(false)
            }
        })
    }

    override fun registerUser(request: ArrayMap<String, String>) {
        mModel.registerUser(mView, request, object : RxSubscriber<RegisterEntity>() {
            // A null entity still hides the dialog but skips registerUserCallBack, which only
            // accepts a non-null RegisterEntity, so the view gets no success signal.
            override fun OnSuccess(data: RegisterEntity?) {
                mView.showProgressDialog(false)
                if (data != null) {
                    mView.registerUserCallBack(data)
                }
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                mView.showProgressDialog(false)
            }

        })
    }

    override fun getUserInfo(request: ArrayMap<String, String>) {
        mModel.getUserInfo(mView,request,object : RxSubscriber<UserBean>(){
            override fun OnSuccess(data: UserBean) {
                mView.showProgressDialog(false)
                mView.getUserInfoCallBack(data)
            }

            // Unlike the other two failure handlers, this one hides the dialog before toasting.
            // Its parameters are nullable, so errMsg may reach showToast as null.
            override fun OnFailure(e: Throwable?, errMsg: String?) {
                mView.showProgressDialog(false)
                CustomToast.showToast(errMsg)
            }

        })
    }

}
