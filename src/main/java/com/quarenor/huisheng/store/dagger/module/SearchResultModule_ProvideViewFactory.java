/*
 * Supplies the ISearchResultView to Dagger by calling provideView on the SearchResultModule it
 * holds. Each get call asks the module again, so whether the same instance comes back depends on
 * provideView.
 */
package com.quarenor.huisheng.store.dagger.module;

import com.quarenor.huisheng.store.mvp.view.ISearchResultView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchResultModule_ProvideViewFactory implements Factory<ISearchResultView> {
  private final SearchResultModule module;

  public SearchResultModule_ProvideViewFactory(SearchResultModule module) {
    this.module = module;
  }

  @Override
  public ISearchResultView get() {
    // A null from provideView throws right here.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISearchResultView> create(SearchResultModule module) {
    return new SearchResultModule_ProvideViewFactory(module);
  }
}
