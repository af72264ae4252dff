/*
 * Produces an ISearchResultPresenter by fetching a view and a model from their providers and
 * passing both to the SearchResultModule's providePresenter. The factory itself keeps no result.
 * In DaggerSearchResultComponent both providers are cached, so every presenter built there shares
 * one view and one model.
 */
package com.quarenor.huisheng.store.dagger.module;

import com.quarenor.huisheng.store.mvp.model.interfaces.ISearchResultModel;
import com.quarenor.huisheng.store.mvp.presenter.interfaces.ISearchResultPresenter;
import com.quarenor.huisheng.store.mvp.view.ISearchResultView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultModule_ProvidePresenterFactory implements Factory<ISearchResultPresenter> {
  private final SearchResultModule module;

  private final Provider<ISearchResultView> viewProvider;

  private final Provider<ISearchResultModel> modelProvider;

  public SearchResultModule_ProvidePresenterFactory(SearchResultModule module,
      Provider<ISearchResultView> viewProvider, Provider<ISearchResultModel> modelProvider) {  
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ISearchResultPresenter get() {  
    // Java evaluates arguments left to right, so the view is fetched before the model. A null
    // presenter throws a NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only constructs the factory. It does not check its arguments for null, so a null provider
   * fails later, on the first get.
   */
  public static Factory<ISearchResultPresenter> create(SearchResultModule module,
      Provider<ISearchResultView> viewProvider, Provider<ISearchResultModel> modelProvider) {  
    return new SearchResultModule_ProvidePresenterFactory(module, viewProvider, modelProvider);
  }
}
