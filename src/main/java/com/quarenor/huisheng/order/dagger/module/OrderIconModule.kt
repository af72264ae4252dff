/*
 * Gives Dagger an ActivityScope view, model and presenter for IOrderIconView. The view supplied to
 * the constructor and a ServiceApi-backed model are combined into the presenter, and each is
 * created once per component.
 */
package com.quarenor.huisheng.order.dagger.module

import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.order.mvp.model.impl.OrderIconModel
import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderIconModel
import com.quarenor.huisheng.order.mvp.presenter.impl.OrderIconPresenter
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderIconPresenter
import com.quarenor.huisheng.order.mvp.view.IOrderIconView

import dagger.Module
import dagger.Provides

@Module
class OrderIconModule(view: IOrderIconView) {
    /**
     * Assigned in init from the constructor argument and read only by provideView.
     */
    private var mView: IOrderIconView

    init {
        this.mView = view
    }


    @ActivityScope
    @Provides
    fun provideView(): IOrderIconView {
        return mView
    }

    @ActivityScope
    @Provides
    fun provideModel(serviceApi: ServiceApi): IOrderIconModel {
        return OrderIconModel(serviceApi)
    }


    @ActivityScope
    @Provides
    fun providePresenter(view: IOrderIconView, model: IOrderIconModel): IOrderIconPresenter {
        return OrderIconPresenter(view, model)
    }

}
