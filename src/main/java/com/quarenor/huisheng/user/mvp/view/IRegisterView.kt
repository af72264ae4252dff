/*
 * Extends the base view with one result callback per presenter request. Only registerUserCallBack
 * takes a non-null argument, so the other two must handle null.
 */
package com.quarenor.huisheng.user.mvp.view

import com.quarenor.huisheng.common.entity.userentity.RegisterEntity
import com.quarenor.huisheng.common.entity.userentity.UserBean
import com.quarenor.huisheng.common.mvp.IBaseView

/**
 * @PackageName:com.quarenor.huisheng.user.mvp.view
 */
interface IRegisterView : IBaseView{
    fun getCodeCallBack(response: String?)
    fun registerUserCallBack(response: RegisterEntity)
    fun getUserInfoCallBack(response: UserBean?)
}
