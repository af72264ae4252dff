/*
 * Provides the Evaluate view, model and presenter under FragmentScope rather than ActivityScope.
 * Each instance is therefore cached for the life of the fragment-scoped component that installs
 * this module. The presenter is built from the view and model bindings.
 */
package com.quarenor.huisheng.order.dagger.module

import com.quarenor.huisheng.common.dagger.scope.FragmentScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.order.mvp.model.impl.EvaluateModel
import com.quarenor.huisheng.order.mvp.model.interfaces.IEvaluateModel
import com.quarenor.huisheng.order.mvp.presenter.impl.EvaluatePresenter
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IEvaluatePresenter
import com.quarenor.huisheng.order.mvp.view.IEvaluateView

import dagger.Module
import dagger.Provides

@Module
class EvaluateModule(view: IEvaluateView) {
    private val mView: IEvaluateView

    init {
        this.mView = view
    }


    @FragmentScope
    @Provides
    fun provideView(): IEvaluateView {
        return mView
    }

    @FragmentScope
    @Provides
    fun provideModel(serviceApi: ServiceApi): IEvaluateModel {
        return EvaluateModel(serviceApi)
    }

    @FragmentScope
    @Provides
    fun providePresenter(view: IEvaluateView, model: IEvaluateModel): IEvaluatePresenter {
        return EvaluatePresenter(view, model)
    }
}
