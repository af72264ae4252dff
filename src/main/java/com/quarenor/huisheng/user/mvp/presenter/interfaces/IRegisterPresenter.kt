/*
 * Declares three registration requests, each taking a string-to-string map and returning nothing,
 * so results must arrive some other way.
 */
package com.quarenor.huisheng.user.mvp.presenter.interfaces

import androidx.collection.ArrayMap

/**
 * @PackageName:com.quarenor.huisheng.user.mvp.presenter.interfaces
 */
interface IRegisterPresenter{
    fun getCode(request: ArrayMap<String,String>)
    fun registerUser(request: ArrayMap<String,String>)
    fun getUserInfo(request: ArrayMap<String,String>)
}
