/*
 * Builds the object graph for ShoppingTypeResultActivity: Builder collects a
 * ShoppingTypeResultModule and a BaseAppComponent, initialize chains providers for the view, the
 * service API, the model and the presenter, and inject hands the presenter to the activity through
 * its members injector. The view, model and presenter providers are cached per component, so every
 * inject on one component instance receives the same presenter.
 */
package com.quarenor.huisheng.shop.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.shop.dagger.module.ShoppingTypeResultModule;
import com.quarenor.huisheng.shop.dagger.module.ShoppingTypeResultModule_ProvideModelFactory;
import com.quarenor.huisheng.shop.dagger.module.ShoppingTypeResultModule_ProvidePresenterFactory;
import com.quarenor.huisheng.shop.dagger.module.ShoppingTypeResultModule_ProvideViewFactory;
import com.quarenor.huisheng.shop.mvp.model.interfaces.IShoppingTypeResultModel;
import com.quarenor.huisheng.shop.mvp.presenter.interfaces.IShoppingTypeResultPresenter;
import com.quarenor.huisheng.shop.mvp.view.IShoppingTypeResultView;
import com.quarenor.huisheng.shop.ui.activity.ShoppingTypeResultActivity;
import com.quarenor.huisheng.shop.ui.activity.ShoppingTypeResultActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerShoppingTypeResultComponent implements ShoppingTypeResultComponent {
  private Provider<IShoppingTypeResultView> provideViewProvider;

  private Provider<ServiceApi> serviceApiProvider;

  private Provider<IShoppingTypeResultModel> provideModelProvider;

  private Provider<IShoppingTypeResultPresenter> providePresenterProvider;

  private MembersInjector<ShoppingTypeResultActivity> shoppingTypeResultActivityMembersInjector;

  /**
   * Private so instances come only from Builder.build, which has already checked both
   * dependencies.
   */
  private DaggerShoppingTypeResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes the first get, making the view a single instance per
    // component.
    this.provideViewProvider =
        DoubleCheck.provider(
            ShoppingTypeResultModule_ProvideViewFactory.create(builder.shoppingTypeResultModule));

    // Not cached: each get asks BaseAppComponent.serviceApi again.
    this.serviceApiProvider = new ServiceApiProvider(builder.baseAppComponent);

    this.provideModelProvider =
        DoubleCheck.provider(
            ShoppingTypeResultModule_ProvideModelFactory.create(
                builder.shoppingTypeResultModule, serviceApiProvider));

    this.providePresenterProvider =
        DoubleCheck.provider(
            ShoppingTypeResultModule_ProvidePresenterFactory.create(
                builder.shoppingTypeResultModule, provideViewProvider, provideModelProvider));

    // Created last because it needs the cached presenter provider.
    this.shoppingTypeResultActivityMembersInjector =
        ShoppingTypeResultActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(ShoppingTypeResultActivity activity) {
    // Sets the activity's presenter field; the first call creates the view, model and presenter,
    // and later calls reuse them.
    shoppingTypeResultActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShoppingTypeResultModule shoppingTypeResultModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one raises IllegalStateException naming that class's
     * canonical name.
     */
    public ShoppingTypeResultComponent build() {
      if (shoppingTypeResultModule == null) {
        throw new IllegalStateException(
            ShoppingTypeResultModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(
            BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShoppingTypeResultComponent(this);
    }

    public Builder shoppingTypeResultModule(ShoppingTypeResultModule shoppingTypeResultModule) {
      // Null is rejected at once by checkNotNull with NullPointerException, so build only ever
      // sees an unset field, never an explicit null.
      this.shoppingTypeResultModule = Preconditions.checkNotNull(shoppingTypeResultModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }
  }

  private static class ServiceApiProvider implements Provider<ServiceApi> {
    private final BaseAppComponent baseAppComponent;

    ServiceApiProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public ServiceApi get() {
      return Preconditions.checkNotNull(
          baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
