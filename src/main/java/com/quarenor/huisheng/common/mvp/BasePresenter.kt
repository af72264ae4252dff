package com.quarenor.huisheng.common.mvp

/**
 * Presenters keep the view they are bound to.
 */
open class BasePresenter<V> {
    var view: V? = null

    fun onBind(view: V) {
        this.view = view
    }
}
