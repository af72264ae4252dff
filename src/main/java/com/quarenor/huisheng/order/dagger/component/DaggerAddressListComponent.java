/*
 * Builds the dependency graph for the address list screen. An `AddressListModule` provides the
 * view, model and presenter, and the model also takes the `ServiceApi` from a `BaseAppComponent`.
 * A caller sets both on the `Builder` and calls `build`, and `initialize` then links the providers
 * in dependency order before `inject` hands an `AddressListActivity` its presenter. Because view,
 * model and presenter are cached per component, every injection from one instance shares them.
 */
package com.quarenor.huisheng.order.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.dagger.module.AddressListModule;
import com.quarenor.huisheng.order.dagger.module.AddressListModule_ProvideModelFactory;
import com.quarenor.huisheng.order.dagger.module.AddressListModule_ProvidePresenterFactory;
import com.quarenor.huisheng.order.dagger.module.AddressListModule_ProvideViewFactory;
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddressListModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddressListPresenter;
import com.quarenor.huisheng.order.mvp.view.IAddressListView;
import com.quarenor.huisheng.order.ui.activity.AddressListActivity;
import com.quarenor.huisheng.order.ui.activity.AddressListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddressListComponent implements AddressListComponent {
  private Provider<IAddressListView> provideViewProvider;

  private Provider<ServiceApi> serviceApiProvider;

  private Provider<IAddressListModel> provideModelProvider;

  private Provider<IAddressListPresenter> providePresenterProvider;

  private MembersInjector<AddressListActivity> addressListActivityMembersInjector;

  private DaggerAddressListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned only after the providers it reads, since the factories take them as
   * arguments at creation time; reordering would hand a factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The cached view provider means the module produces one view object for this component,
    // created on the first request.
    this.provideViewProvider = DoubleCheck.provider(AddressListModule_ProvideViewFactory.create(builder.addressListModule));

    // No caching here, so each request goes back to `baseAppComponent.serviceApi()`.
    this.serviceApiProvider =
        new com_quarenor_huisheng_common_dagger_component_BaseAppComponent_serviceApi(
            builder.baseAppComponent);

    // The model is created once, on the first presenter request, and reused afterwards.
    this.provideModelProvider =
        DoubleCheck.provider(
            AddressListModule_ProvideModelFactory.create(
                builder.addressListModule, serviceApiProvider));

    // The presenter factory reads the cached view and model, so the presenter always works with
    // that same pair.
    this.providePresenterProvider =
        DoubleCheck.provider(
            AddressListModule_ProvidePresenterFactory.create(
                builder.addressListModule, provideViewProvider, provideModelProvider));

    this.addressListActivityMembersInjector =
        AddressListActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(AddressListActivity addressListActivity) {
    addressListActivityMembersInjector.injectMembers(addressListActivity);
  }

  public static final class Builder {
    private AddressListModule addressListModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    /**
     * `build` throws `IllegalStateException` naming whichever dependency was never set; each
     * successful call creates a fresh component with its own caches.
     */
    public AddressListComponent build() {
      if (addressListModule == null) {
        throw new IllegalStateException(
            AddressListModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(
            BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressListComponent(this);
    }

    /**
     * A null module fails here with `NullPointerException` rather than later in `build`.
     */
    public Builder addressListModule(AddressListModule addressListModule) {
      this.addressListModule = Preconditions.checkNotNull(addressListModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }
  }

  /**
   * Exposes the parent component's `ServiceApi` as a `Provider` that the model factory can take.
   */
  private static class com_quarenor_huisheng_common_dagger_component_BaseAppComponent_serviceApi
      implements Provider<ServiceApi> {
    private final BaseAppComponent baseAppComponent;

    com_quarenor_huisheng_common_dagger_component_BaseAppComponent_serviceApi(
        BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public ServiceApi get() {
      // Turns a null `ServiceApi` from the parent into an immediate `NullPointerException` with
      // this message.
      return Preconditions.checkNotNull(
          baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
