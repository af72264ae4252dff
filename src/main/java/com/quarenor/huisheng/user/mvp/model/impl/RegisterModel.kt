/*
 * Model layer of the register flow: each method builds a ServiceApi call and passes it, the
 * caller's subscriber and the view to HttpUtil.execute. The captcha and registration calls send
 * the form map as it is, while the user-info call first serializes the map to JSON with Gson.
 */
package com.quarenor.huisheng.user.mvp.model.impl

import androidx.collection.ArrayMap
import com.google.gson.Gson
import com.quarenor.huisheng.common.entity.userentity.RegisterEntity
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.mvp.IBaseView
import com.quarenor.huisheng.user.mvp.model.interfaces.IRegisterModel

class RegisterModel(serviceApi: ServiceApi) : IRegisterModel {
    var mServiceApi: ServiceApi = serviceApi

    override fun getCode(view: IBaseView, request: ArrayMap<String, String>, rxSubscriber: RxSubscriber<String>) {
        HttpUtil.execute(mServiceApi.getCaptcha(request), rxSubscriber, view)
    }

    override fun registerUser(view: IBaseView, request: ArrayMap<String, String>, rxSubscriber: RxSubscriber<RegisterEntity>) {
        HttpUtil.execute(mServiceApi.registerUser(request), rxSubscriber, view)
    }

    override fun getUserInfo(view: IBaseView, request: ArrayMap<String, String>, rxSubscriber: RxSubscriber<UserBean>) {
        // The !! asserts that toRequestBody returned a body, so a null result throws
        // NullPointerException before any request is made.
        HttpUtil.execute(mServiceApi.getUserInfo(HttpUtil.toRequestBody(Gson().toJson(request))!!), rxSubscriber, view)
    }
}
