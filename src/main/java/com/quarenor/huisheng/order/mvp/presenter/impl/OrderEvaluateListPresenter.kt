/*
 * Declares the order evaluation list presenter, which implements its interface directly without
 * extending BasePresenter.
 */
package com.quarenor.huisheng.order.mvp.presenter.impl

import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderEvaluateListModel
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderEvaluateListPresenter
import com.quarenor.huisheng.order.mvp.view.IOrderEvaluateListView

/**
 * Constructor arguments are not stored as properties.
 */
class OrderEvaluateListPresenter(view: IOrderEvaluateListView, model: IOrderEvaluateListModel) : IOrderEvaluateListPresenter
