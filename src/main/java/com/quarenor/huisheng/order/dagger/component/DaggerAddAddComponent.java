/*
 * Assembles the objects for `AddAddressActivity`. An `AddAddressModule` supplies the view, model
 * and presenter, and a `BaseAppComponent` supplies the `ServiceApi` used to build the model.
 * Callers get a `Builder`, set both dependencies and call `build`, which runs `initialize` once to
 * chain the providers. `inject` then hands the activity its presenter. The view, model and
 * presenter are each created on first request and reused for the life of this component instance.
 */
package com.quarenor.huisheng.order.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.dagger.module.AddAddressModule;
import com.quarenor.huisheng.order.dagger.module.AddAddressModule_ProvideModelFactory;
import com.quarenor.huisheng.order.dagger.module.AddAddressModule_ProvidePresenterFactory;
import com.quarenor.huisheng.order.dagger.module.AddAddressModule_ProvideViewFactory;
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddAddressModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddAddressPresenter;
import com.quarenor.huisheng.order.mvp.view.IAddAddressView;
import com.quarenor.huisheng.order.ui.activity.AddAddressActivity;
import com.quarenor.huisheng.order.ui.activity.AddAddressActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddAddComponent implements AddAddComponent {
  private Provider<IAddAddressView> provideViewProvider;

  private Provider<ServiceApi> serviceApiProvider;

  private Provider<IAddAddressModel> provideModelProvider;

  private Provider<IAddAddressPresenter> providePresenterProvider;

  private MembersInjector<AddAddressActivity> addAddressActivityMembersInjector;

  private DaggerAddAddComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: the model factory reads `serviceApiProvider`, and
   * the presenter factory reads the view and model providers, so moving a line above one it reads
   * would pass that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // `DoubleCheck` makes the module's view method run at most once per component, and every later
    // `get` returns that same object.
    this.provideViewProvider = DoubleCheck.provider(AddAddressModule_ProvideViewFactory.create(builder.addAddressModule));

    // This provider is not cached, so each `get` asks `baseAppComponent` for its `ServiceApi`
    // again.
    this.serviceApiProvider =
        new com_quarenor_huisheng_common_dagger_component_BaseAppComponent_serviceApi(
            builder.baseAppComponent);

    this.provideModelProvider =
        DoubleCheck.provider(
            AddAddressModule_ProvideModelFactory.create(
                builder.addAddressModule, serviceApiProvider));

    // The presenter is built from the same cached view and model, so the three stay paired for
    // this component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            AddAddressModule_ProvidePresenterFactory.create(
                builder.addAddressModule, provideViewProvider, provideModelProvider));

    this.addAddressActivityMembersInjector =
        AddAddressActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(AddAddressActivity addAddressActivity) {
    addAddressActivityMembersInjector.injectMembers(addAddressActivity);
  }

  public static final class Builder {
    private AddAddressModule addAddressModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    /**
     * A missing dependency throws `IllegalStateException` naming its class, and each call to
     * `build` makes a separate component with its own cached instances.
     */
    public AddAddComponent build() {
      if (addAddressModule == null) {
        throw new IllegalStateException(
            AddAddressModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(
            BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddAddComponent(this);
    }

    /**
     * `checkNotNull` rejects null here with a `NullPointerException`, so the null check in `build`
     * only catches a setter that was never called.
     */
    public Builder addAddressModule(AddAddressModule addAddressModule) {
      this.addAddressModule = Preconditions.checkNotNull(addAddressModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }
  }

  /**
   * Wraps the parent component's `serviceApi` method as a `Provider`, so the model factory can
   * take it like any other dependency.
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
      // A null from `serviceApi` fails here with a `NullPointerException` carrying this message,
      // before it can reach the model.
      return Preconditions.checkNotNull(
          baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
