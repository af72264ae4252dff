/*
 * Binds the view passed in by the activity, a model built on ServiceApi, and a presenter joining
 * the two. All three are activity-scoped, so one component instance reuses each.
 */
package com.quarenor.huisheng.store.dagger.module

import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.store.mvp.model.impl.SearchResultModel
import com.quarenor.huisheng.store.mvp.model.interfaces.ISearchResultModel
import com.quarenor.huisheng.store.mvp.presenter.impl.SearchResultPresenter
import com.quarenor.huisheng.store.mvp.presenter.interfaces.ISearchResultPresenter
import com.quarenor.huisheng.store.mvp.view.ISearchResultView

import dagger.Module
import dagger.Provides

@Module
class SearchResultModule(private val mView: ISearchResultView) {
    @Provides
    @ActivityScope
    fun provideView(): ISearchResultView {
        return mView
    }

    @Provides
    @ActivityScope
    fun provideModel(serviceApi: ServiceApi): ISearchResultModel {
        return SearchResultModel(serviceApi)
    }

    @Provides
    @ActivityScope
    fun providePresenter(view: ISearchResultView, model: ISearchResultModel): ISearchResultPresenter {
        return SearchResultPresenter(view, model)
    }
}
