/*
 * Supplies Dagger with the view, model and presenter used to commit a shopping order, each cached
 * per ActivityScope component. The constructor's view and the graph's ServiceApi flow into the
 * model and presenter, and the presenter combines the view and the model.
 */
package com.quarenor.huisheng.order.dagger.module

import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.order.mvp.model.impl.CommitShoppingOrderModel
import com.quarenor.huisheng.order.mvp.model.interfaces.ICommitShoppingOrderModel
import com.quarenor.huisheng.order.mvp.presenter.impl.CommitShoppingOrderPresenter
import com.quarenor.huisheng.order.mvp.presenter.interfaces.ICommitShoppingOrderPresenter
import com.quarenor.huisheng.order.mvp.view.ICommitShoppingOrderView

import dagger.Module
import dagger.Provides

@Module
class CommitShoppingOrderModule(view: ICommitShoppingOrderView) {

    /**
     * Fixed at construction, and provideView hands back exactly this reference.
     */
    private var mView: ICommitShoppingOrderView

    init {
        mView = view
    }

    @ActivityScope
    @Provides
    fun provideView(): ICommitShoppingOrderView {
        return mView
    }

    @ActivityScope
    @Provides
    fun provideModel(serviceApi: ServiceApi): ICommitShoppingOrderModel {
        return CommitShoppingOrderModel(serviceApi)
    }


    @ActivityScope
    @Provides
    fun providePresenter(view: ICommitShoppingOrderView, model: ICommitShoppingOrderModel): ICommitShoppingOrderPresenter {
        return CommitShoppingOrderPresenter(view, model)
    }


}
