/*
 * Provides the order-commit view, model and presenter to a Dagger component under ActivityScope.
 * The view passed to the constructor is returned as is, a new CommitOrderModel wraps the injected
 * ServiceApi, and the presenter receives both.
 */
package com.quarenor.huisheng.order.dagger.module

import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.order.mvp.model.impl.CommitOrderModel
import com.quarenor.huisheng.order.mvp.model.interfaces.ICommitOrderModel
import com.quarenor.huisheng.order.mvp.presenter.impl.CommitOrderPresenter
import com.quarenor.huisheng.order.mvp.presenter.interfaces.ICommitOrderPresenter
import com.quarenor.huisheng.order.mvp.view.ICommitOrderView

import dagger.Module
import dagger.Provides

@Module
class CommitOrderModule(view: ICommitOrderView) {

    /**
     * Kept so that the view passed at module creation becomes the ICommitOrderView binding.
     */
    private var mView: ICommitOrderView

    init {
        mView = view
    }

    @ActivityScope
    @Provides
    fun provideView(): ICommitOrderView {
        return mView
    }

    @ActivityScope
    @Provides
    fun provideModel(serviceApi: ServiceApi): ICommitOrderModel {
        return CommitOrderModel(serviceApi)
    }


    @ActivityScope
    @Provides
    fun providePresenter(view: ICommitOrderView, model: ICommitOrderModel): ICommitOrderPresenter {
        return CommitOrderPresenter(view, model)
    }
}
