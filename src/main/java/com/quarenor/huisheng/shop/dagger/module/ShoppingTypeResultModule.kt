/*
 * Supplies the shopping-type result screen's view, model and presenter. The view arrives through
 * the constructor, the model wraps the injected ServiceApi, and the presenter is built from those
 * two.
 */
package com.quarenor.huisheng.shop.dagger.module

import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.shop.mvp.model.impl.ShoppingTypeResultModel
import com.quarenor.huisheng.shop.mvp.model.interfaces.IShoppingTypeResultModel
import com.quarenor.huisheng.shop.mvp.presenter.impl.ShoppingTypeResultPresenter
import com.quarenor.huisheng.shop.mvp.presenter.interfaces.IShoppingTypeResultPresenter
import com.quarenor.huisheng.shop.mvp.view.IShoppingTypeResultView

import dagger.Module
import dagger.Provides

@Module
class ShoppingTypeResultModule(private var mView: IShoppingTypeResultView) {

    /**
     * ActivityScope keeps one instance of each binding per component. As a result, the presenter
     * and every other injection target share the same view and model.
     */
    @ActivityScope
    @Provides
    fun provideView(): IShoppingTypeResultView
            = mView

    @ActivityScope
    @Provides
    fun provideModel(serviceApi: ServiceApi): IShoppingTypeResultModel
            = ShoppingTypeResultModel(serviceApi)

    @ActivityScope
    @Provides
    fun providePresenter(view: IShoppingTypeResultView, model: IShoppingTypeResultModel): IShoppingTypeResultPresenter
            = ShoppingTypeResultPresenter(view, model)
}
