/*
 * Binds the address-adding view, model and presenter into a Dagger graph under ActivityScope, so
 * one component reuses a single instance of each. The presenter is assembled from the other two
 * bindings.
 */
package com.quarenor.huisheng.order.dagger.module

import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.order.mvp.model.impl.AddAddressModel
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddAddressModel
import com.quarenor.huisheng.order.mvp.presenter.impl.AddAddressPresenter
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddAddressPresenter
import com.quarenor.huisheng.order.mvp.view.IAddAddressView

import dagger.Module
import dagger.Provides

@Module
class AddAddressModule(view: IAddAddressView) {
    /**
     * Set once from the constructor, and provideView returns this same instance.
     */
    private var mView: IAddAddressView

    init {
        mView = view
    }


    @ActivityScope
    @Provides
    fun provideView(): IAddAddressView {
        return mView
    }

    @ActivityScope
    @Provides
    fun provideModel(serviceApi: ServiceApi): IAddAddressModel {
        return AddAddressModel(serviceApi)
    }


    @ActivityScope
    @Provides
    fun providePresenter(view: IAddAddressView, model: IAddAddressModel): IAddAddressPresenter {
        return AddAddressPresenter(view, model)
    }

}
