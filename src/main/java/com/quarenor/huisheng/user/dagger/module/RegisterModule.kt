/*
 * Dagger module that builds the register screen's MVP chain: the view passed to its constructor, a
 * RegisterModel over the injected ServiceApi, and a RegisterPresenter joining the two. Each
 * provider is @ActivityScope, so one component shares a single instance of each.
 */
package com.quarenor.huisheng.user.dagger.module

import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.user.mvp.model.impl.RegisterModel
import com.quarenor.huisheng.user.mvp.model.interfaces.IRegisterModel
import com.quarenor.huisheng.user.mvp.presenter.impl.RegisterPresenter
import com.quarenor.huisheng.user.mvp.presenter.interfaces.IRegisterPresenter
import com.quarenor.huisheng.user.mvp.view.IRegisterView

import dagger.Module
import dagger.Provides

@Module
class RegisterModule(view: IRegisterView) {
    /**
     * Kept so that provideView returns the same view the module was built with.
     */
    private var mView: IRegisterView = view

    @ActivityScope
    @Provides
    fun provideView(): IRegisterView {
        return mView
    }

    @ActivityScope
    @Provides
    fun provideModel(serviceApi: ServiceApi): IRegisterModel {
        return RegisterModel(serviceApi)
    }

    @ActivityScope
    @Provides
    fun providePresenter(view: IRegisterView, model: IRegisterModel): IRegisterPresenter {
        return RegisterPresenter(view, model)
    }
}
