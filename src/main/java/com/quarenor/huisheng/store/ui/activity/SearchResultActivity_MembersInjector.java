/*
 * Fills the presenter field of a SearchResultActivity from a Provider that is held from
 * construction. The static create method and the constructor build the same injector.
 */
package com.quarenor.huisheng.store.ui.activity;

import com.quarenor.huisheng.store.mvp.presenter.interfaces.ISearchResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultActivity_MembersInjector implements MembersInjector<SearchResultActivity> {
  private final Provider<ISearchResultPresenter> mSearchResultPresenterProvider;

  public SearchResultActivity_MembersInjector(
      Provider<ISearchResultPresenter> mSearchResultPresenterProvider) {
    this.mSearchResultPresenterProvider = mSearchResultPresenterProvider;
  }

  public static MembersInjector<SearchResultActivity> create(
      Provider<ISearchResultPresenter> mSearchResultPresenterProvider) {
    return new SearchResultActivity_MembersInjector(mSearchResultPresenterProvider);
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    // A null target fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection. Whether two activities share one presenter
    // depends on how that provider is bound.
    instance.mSearchResultPresenter = mSearchResultPresenterProvider.get();
  }
}
