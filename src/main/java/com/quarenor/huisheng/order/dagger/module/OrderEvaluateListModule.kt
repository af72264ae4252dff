/*
 * Binds the order evaluate list's view, model and presenter into an ActivityScope Dagger
 * component, with one instance of each per component. The view comes from whoever constructs the
 * module. Dagger creates the model and presenter on first request.
 */
package com.quarenor.huisheng.order.dagger.module

import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.order.mvp.model.impl.OrderEvaluateListModel
import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderEvaluateListModel
import com.quarenor.huisheng.order.mvp.presenter.impl.OrderEvaluateListPresenter
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderEvaluateListPresenter
import com.quarenor.huisheng.order.mvp.view.IOrderEvaluateListView

import dagger.Module
import dagger.Provides

@Module
class OrderEvaluateListModule(view: IOrderEvaluateListView) {
    private var mView: IOrderEvaluateListView

    init {
        mView = view
    }


    @ActivityScope
    @Provides
    fun provideView(): IOrderEvaluateListView {
        return mView
    }

    @ActivityScope
    @Provides
    fun provideModel(serviceApi: ServiceApi): IOrderEvaluateListModel {
        return OrderEvaluateListModel(serviceApi)
    }

    @ActivityScope
    @Provides
    fun providePresenter(view: IOrderEvaluateListView, model: IOrderEvaluateListModel): IOrderEvaluateListPresenter {
        return OrderEvaluateListPresenter(view, model)
    }
}
