/*
 * Contract for the register screen's data calls: request a verification code, register, and fetch
 * user info. Each takes the form fields as a string map and reports through the given
 * RxSubscriber, whose type parameter is the expected result.
 */
package com.quarenor.huisheng.user.mvp.model.interfaces

import androidx.collection.ArrayMap
import com.quarenor.huisheng.common.entity.userentity.RegisterEntity
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.mvp.IBaseView

interface IRegisterModel {
    fun getCode(view: IBaseView, request: ArrayMap<String, String>, rxSubscriber: RxSubscriber<String>)
    fun registerUser(view: IBaseView, request: ArrayMap<String, String>, rxSubscriber: RxSubscriber<RegisterEntity>)
    fun getUserInfo(view: IBaseView, request: ArrayMap<String, String>, rxSubscriber: RxSubscriber<UserBean>)
}
