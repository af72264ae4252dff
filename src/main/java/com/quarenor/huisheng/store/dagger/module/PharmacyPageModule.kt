/*
 * Binds the view passed in by the activity, a model built on ServiceApi, and a presenter joining
 * the two. All three are activity-scoped, so one component instance reuses each.
 */
package com.quarenor.huisheng.store.dagger.module

import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.store.mvp.model.impl.PharmacyPageModel
import com.quarenor.huisheng.store.mvp.model.interfaces.IPharmacyPageModel
import com.quarenor.huisheng.store.mvp.presenter.impl.PharmacyPagePresenter
import com.quarenor.huisheng.store.mvp.presenter.interfaces.IPharmacyPagePresenter
import com.quarenor.huisheng.store.mvp.view.IPharmacyPageView

import dagger.Module
import dagger.Provides

@Module
class PharmacyPageModule(private val mView: IPharmacyPageView) {
    @Provides
    @ActivityScope
    fun provideView(): IPharmacyPageView {
        return mView
    }

    @Provides
    @ActivityScope
    fun provideModel(serviceApi: ServiceApi): IPharmacyPageModel {
        return PharmacyPageModel(serviceApi)
    }

    @Provides
    @ActivityScope
    fun providePresenter(view: IPharmacyPageView, model: IPharmacyPageModel): IPharmacyPagePresenter {
        return PharmacyPagePresenter(view,model)
    }
}
