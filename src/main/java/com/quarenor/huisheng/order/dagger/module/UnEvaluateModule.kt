/*
 * Binds the UnEvaluate view, model and presenter under FragmentScope, as EvaluateModule does, so
 * each is cached per fragment-scoped component. The presenter is built from the constructor's view
 * and a ServiceApi-backed model.
 */
package com.quarenor.huisheng.order.dagger.module

import com.quarenor.huisheng.common.dagger.scope.FragmentScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.order.mvp.model.impl.UnEvaluateModel
import com.quarenor.huisheng.order.mvp.model.interfaces.IUnEvaluateModel
import com.quarenor.huisheng.order.mvp.presenter.impl.UnEvaluatePresenter
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IUnEvaluatePresenter
import com.quarenor.huisheng.order.mvp.view.IUnEvaluateView

import dagger.Module
import dagger.Provides

@Module
class UnEvaluateModule(view: IUnEvaluateView) {
    /**
     * Stores the view given at construction, and provideView returns it unchanged.
     */
    private var mView: IUnEvaluateView


    init {
        mView = view
    }

    @FragmentScope
    @Provides
    fun provideView(): IUnEvaluateView {
        return mView
    }

    @FragmentScope
    @Provides
    fun provideModel(serviceApi: ServiceApi): IUnEvaluateModel {
        return UnEvaluateModel(serviceApi)
    }

    @FragmentScope
    @Provides
    fun providePresenter(view: IUnEvaluateView, model: IUnEvaluateModel): IUnEvaluatePresenter {
        return UnEvaluatePresenter(view, model)
    }
}
