/*
 * Supplies Dagger with the prescription-adding view, model and presenter. All three are
 * ActivityScope, so the component caches each after the first request. The view is fixed when the
 * module is created, and the model gets its ServiceApi from the graph.
 */
package com.quarenor.huisheng.order.dagger.module

import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.order.mvp.model.impl.AddPrescriptionModel
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddPrescriptionModel
import com.quarenor.huisheng.order.mvp.presenter.impl.AddPrescriptionPresenter
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddPrescriptionPresenter
import com.quarenor.huisheng.order.mvp.view.IAddPrescriptionView

import dagger.Module
import dagger.Provides

@Module
class AddPrescriptionModule(view: IAddPrescriptionView) {
    private var mView: IAddPrescriptionView

    init {
        mView = view
    }


    @ActivityScope
    @Provides
    fun provideView(): IAddPrescriptionView {
        return mView
    }

    @ActivityScope
    @Provides
    fun provideModel(serviceApi: ServiceApi): IAddPrescriptionModel {
        return AddPrescriptionModel(serviceApi)
    }


    @ActivityScope
    @Provides
    fun providePresenter(view: IAddPrescriptionView, model: IAddPrescriptionModel): IAddPrescriptionPresenter {
        return AddPrescriptionPresenter(view, model)
    }

}
