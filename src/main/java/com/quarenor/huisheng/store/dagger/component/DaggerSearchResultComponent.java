/*
 * Wires a SearchResultActivity to its presenter. The Builder collects a SearchResultModule and a
 * BaseAppComponent and rejects either one if it is missing. The constructor then chains providers:
 * the view comes from the module, the model from the module plus a ServiceApi taken from the
 * parent component, and the presenter from both. Each of the view, model and presenter is wrapped
 * so that one component instance hands out the same object every time. inject passes the activity
 * to a members injector built on the presenter provider.
 */
package com.quarenor.huisheng.store.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.store.dagger.module.SearchResultModule;
import com.quarenor.huisheng.store.dagger.module.SearchResultModule_ProvideModelFactory;
import com.quarenor.huisheng.store.dagger.module.SearchResultModule_ProvidePresenterFactory;
import com.quarenor.huisheng.store.dagger.module.SearchResultModule_ProvideViewFactory;
import com.quarenor.huisheng.store.mvp.model.interfaces.ISearchResultModel;
import com.quarenor.huisheng.store.mvp.presenter.interfaces.ISearchResultPresenter;
import com.quarenor.huisheng.store.mvp.view.ISearchResultView;
import com.quarenor.huisheng.store.ui.activity.SearchResultActivity;
import com.quarenor.huisheng.store.ui.activity.SearchResultActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchResultComponent implements SearchResultComponent {
  private Provider<ISearchResultView> provideViewProvider;

  private Provider<ServiceApi> serviceApiProvider;

  private Provider<ISearchResultModel> provideModelProvider;

  private Provider<ISearchResultPresenter> providePresenterProvider;

  private MembersInjector<SearchResultActivity> searchResultActivityMembersInjector;

  private DaggerSearchResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory captures the provider fields as they stand when it is
   * created. Moving the presenter line above the view or model line would hand it null providers.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck calls the module on the first get and returns that cached view afterwards, so
    // the presenter and any later request share one view.
    this.provideViewProvider = DoubleCheck.provider(SearchResultModule_ProvideViewFactory.create(builder.searchResultModule));

    // This provider is not cached, and every get asks the parent component again. Because the
    // model above it is cached, this path reaches serviceApi() at most once.
    this.serviceApiProvider = new ServiceApiProvider(builder.baseAppComponent);

    this.provideModelProvider = DoubleCheck.provider(SearchResultModule_ProvideModelFactory.create(builder.searchResultModule, serviceApiProvider));

    // Nothing is built yet. The first get on the presenter pulls the view and model through their
    // providers, then caches the result.
    this.providePresenterProvider = DoubleCheck.provider(SearchResultModule_ProvidePresenterFactory.create(
        builder.searchResultModule, provideViewProvider, provideModelProvider));

    this.searchResultActivityMembersInjector = SearchResultActivity_MembersInjector.create(providePresenterProvider);

  }

  @Override
  public void inject(SearchResultActivity activity) {
    // initialize runs inside the constructor, so the injector always exists by the time inject can
    // be called.
    searchResultActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchResultModule searchResultModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {
    }

    /**
     * Both inputs are required. The module is checked first, and the IllegalStateException names
     * the class that was never set.
     */
    public SearchResultComponent build() {
      if (searchResultModule == null) {
        throw new IllegalStateException(SearchResultModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchResultComponent(this);
    }

    public Builder searchResultModule(SearchResultModule searchResultModule) {
      // A null argument fails here with a NullPointerException. The null checks in build therefore
      // only catch setters that were never called.
      this.searchResultModule = Preconditions.checkNotNull(searchResultModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }
  }

  /**
   * Turns the parent component's serviceApi() method into a Provider, so the model factory can
   * take it like any other dependency.
   */
  private static class ServiceApiProvider implements Provider<ServiceApi> {
    private final BaseAppComponent baseAppComponent;

    ServiceApiProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public ServiceApi get() {
      // A null from the parent throws a NullPointerException with this message rather than passing
      // null into the model.
      return Preconditions.checkNotNull(baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
