/*
 * Wires the address list's view, model and presenter for Dagger. Each binding is ActivityScope, so
 * the owning component must carry that scope and returns one instance of each for its lifetime.
 */
package com.quarenor.huisheng.order.dagger.module

import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.order.mvp.model.impl.AddressListModel
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddressListModel
import com.quarenor.huisheng.order.mvp.presenter.impl.AddressListPresenter
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddressListPresenter
import com.quarenor.huisheng.order.mvp.view.IAddressListView

import dagger.Module
import dagger.Provides

@Module
class AddressListModule(view: IAddressListView) {
    /**
     * Read-only after init, it holds the caller's view instance rather than one Dagger creates.
     */
    private val mView: IAddressListView

    init {
        this.mView = view
    }


    @ActivityScope
    @Provides
    fun provideView(): IAddressListView {
        return mView
    }

    @ActivityScope
    @Provides
    fun provideModel(serviceApi: ServiceApi): IAddressListModel {
        return AddressListModel(serviceApi)
    }


    @ActivityScope
    @Provides
    fun providePresenter(view: IAddressListView, model: IAddressListModel): IAddressListPresenter {
        return AddressListPresenter(view, model)
    }

}
