/*
 * Empty interface that, unlike the others in this package, does not extend IBaseView.
 */
package com.quarenor.huisheng.order.mvp.view

interface IOrderEvaluateListView {
}
