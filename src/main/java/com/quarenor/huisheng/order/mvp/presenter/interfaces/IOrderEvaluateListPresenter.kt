/*
 * Declares no members, so implementing it adds no required methods.
 */
package com.quarenor.huisheng.order.mvp.presenter.interfaces

interface IOrderEvaluateListPresenter {
}
