/*
 * Produces an ISearchResultModel by asking the SearchResultModule for one and handing it a
 * ServiceApi fetched from the given provider. Nothing is cached here; DaggerSearchResultComponent
 * wraps this factory so it runs once per component.
 */
package com.quarenor.huisheng.store.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.store.mvp.model.interfaces.ISearchResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultModule_ProvideModelFactory implements Factory<ISearchResultModel> {
  private final SearchResultModule module;

  private final Provider<ServiceApi> serviceApiProvider;

  public SearchResultModule_ProvideModelFactory(SearchResultModule module,
      Provider<ServiceApi> serviceApiProvider) {  
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public ISearchResultModel get() {  
    // The ServiceApi is fetched on every call. A null model throws a NullPointerException with the
    // message.
    return Preconditions.checkNotNull(
        module.provideModel(serviceApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only constructs the factory; DaggerSearchResultComponent calls it with its module and
   * ServiceApiProvider.
   */
  public static Factory<ISearchResultModel> create(SearchResultModule module,
      Provider<ServiceApi> serviceApiProvider) {  
    return new SearchResultModule_ProvideModelFactory(module, serviceApiProvider);
  }
}
