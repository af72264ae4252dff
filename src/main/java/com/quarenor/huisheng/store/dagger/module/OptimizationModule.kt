/*
 * Binds the view passed in by the activity, a model built on ServiceApi, and a presenter joining
 * the two. All three are activity-scoped, so one component instance reuses each.
 */
package com.quarenor.huisheng.store.dagger.module

import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.store.mvp.model.impl.OptimizationModel
import com.quarenor.huisheng.store.mvp.model.interfaces.IOptimizationModel
import com.quarenor.huisheng.store.mvp.presenter.impl.OptimizationPresenter
import com.quarenor.huisheng.store.mvp.presenter.interfaces.IOptimizationPresenter
import com.quarenor.huisheng.store.mvp.view.IOptimizationView

import dagger.Module
import dagger.Provides

@Module
class OptimizationModule(private val mView:IOptimizationView) {
    @Provides
    @ActivityScope
    fun provideView(): IOptimizationView {
        return mView
    }

    @Provides
    @ActivityScope
    fun provideModel(serviceApi: ServiceApi): IOptimizationModel {
        return OptimizationModel(serviceApi)
    }

    @Provides
    @ActivityScope
    fun providePresenter(view: IOptimizationView, model: IOptimizationModel): IOptimizationPresenter {
        return OptimizationPresenter(view, model)
    }
}
