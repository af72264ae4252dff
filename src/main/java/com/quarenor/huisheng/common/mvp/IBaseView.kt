/*
 * Lets callers reach a view's lifecycle owner and toggle its progress dialog.
 */
package com.quarenor.huisheng.common.mvp

import androidx.lifecycle.LifecycleOwner

interface IBaseView {
    fun getLifecycleOwner(): LifecycleOwner
    fun showProgressDialog(isShow: Boolean)
}
