/*
 * Provides the order status position view, model and presenter to an ActivityScope Dagger
 * component. Each method runs at most once per component, and later requests reuse the cached
 * result. Because the presenter depends on the other two bindings, Dagger builds the view and
 * model first.
 */
package com.quarenor.huisheng.order.dagger.module

import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.order.mvp.model.impl.OrderStatusPositionModel
import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderStatusPositionModel
import com.quarenor.huisheng.order.mvp.presenter.impl.OrderStatusPositionPresenter
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderStatusPositionPresenter
import com.quarenor.huisheng.order.mvp.view.IOrderStatusPositionView

import dagger.Module
import dagger.Provides

@Module
class OrderStatusPositionModule(view: IOrderStatusPositionView) {
    private var mView: IOrderStatusPositionView

    init {
        this.mView = view
    }


    @ActivityScope
    @Provides
    fun provideView(): IOrderStatusPositionView {
        return mView
    }

    @ActivityScope
    @Provides
    fun provideModel(serviceApi: ServiceApi): IOrderStatusPositionModel {
        return OrderStatusPositionModel(serviceApi)
    }


    @ActivityScope
    @Provides
    fun providePresenter(view: IOrderStatusPositionView, model: IOrderStatusPositionModel): IOrderStatusPositionPresenter {
        return OrderStatusPositionPresenter(view, model)
    }

}
