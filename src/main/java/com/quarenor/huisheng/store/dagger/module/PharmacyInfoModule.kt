/*
 * Binds the view passed in by the activity, a model built on ServiceApi, and a presenter joining
 * the two. All three are activity-scoped, so one component instance reuses each.
 */
package com.quarenor.huisheng.store.dagger.module

import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.store.mvp.model.impl.PharmacyInfoModel
import com.quarenor.huisheng.store.mvp.model.interfaces.IPharmacyInfoModel
import com.quarenor.huisheng.store.mvp.presenter.impl.PharmacyInfoPresenter
import com.quarenor.huisheng.store.mvp.presenter.interfaces.IPharmacyInfoPresenter
import com.quarenor.huisheng.store.mvp.view.IPharmacyInfoView

import dagger.Module
import dagger.Provides

@Module
class PharmacyInfoModule(private val mView: IPharmacyInfoView) {
    @Provides
    @ActivityScope
    fun provideView(): IPharmacyInfoView {
        return mView
    }

    @Provides
    @ActivityScope
    fun provideModel(serviceApi: ServiceApi): IPharmacyInfoModel {
        return PharmacyInfoModel(serviceApi)
    }

    @Provides
    @ActivityScope
    fun providePresenter(view: IPharmacyInfoView, model: IPharmacyInfoModel): IPharmacyInfoPresenter {
        return PharmacyInfoPresenter(view,model)
    }
}
