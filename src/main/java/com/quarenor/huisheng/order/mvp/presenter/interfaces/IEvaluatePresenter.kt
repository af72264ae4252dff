/*
 * Evaluation lookup, whose request map uses Any keys and values.
 */
package com.quarenor.huisheng.order.mvp.presenter.interfaces

interface IEvaluatePresenter {
    fun getEvaluate(request: Map<Any, Any>)
}
