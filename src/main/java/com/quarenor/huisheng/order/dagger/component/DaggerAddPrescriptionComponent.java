/*
 * Wires the prescription-adding screen by building its view, model and presenter from an
 * `AddPrescriptionModule`, with the model also taking the `ServiceApi` exposed by a
 * `BaseAppComponent`. Both inputs are set on a `Builder`, and `build` runs `initialize`, which
 * links the providers so that each reads the ones created before it. `inject` places the presenter
 * into an `AddPrescriptionActivity`. Within one component, view, model and presenter are made
 * lazily and once, so every injection sees the same trio.
 */
package com.quarenor.huisheng.order.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.dagger.module.AddPrescriptionModule;
import com.quarenor.huisheng.order.dagger.module.AddPrescriptionModule_ProvideModelFactory;
import com.quarenor.huisheng.order.dagger.module.AddPrescriptionModule_ProvidePresenterFactory;
import com.quarenor.huisheng.order.dagger.module.AddPrescriptionModule_ProvideViewFactory;
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddPrescriptionModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IAddPrescriptionPresenter;
import com.quarenor.huisheng.order.mvp.view.IAddPrescriptionView;
import com.quarenor.huisheng.order.ui.activity.AddPrescriptionActivity;
import com.quarenor.huisheng.order.ui.activity.AddPrescriptionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddPrescriptionComponent implements AddPrescriptionComponent {
  private Provider<IAddPrescriptionView> provideViewProvider;

  private Provider<ServiceApi> serviceApiProvider;

  private Provider<IAddPrescriptionModel> provideModelProvider;

  private Provider<IAddPrescriptionPresenter> providePresenterProvider;

  private MembersInjector<AddPrescriptionActivity> addPrescriptionActivityMembersInjector;

  private DaggerAddPrescriptionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: view and service providers come first because the model
   * factory needs the service provider, and the presenter factory needs both the view and model
   * providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrapping the factory in `DoubleCheck` caches its first result, so the module creates the
    // view at most once per component.
    this.provideViewProvider = DoubleCheck.provider(AddPrescriptionModule_ProvideViewFactory.create(builder.addPrescriptionModule));

    // `ServiceApi` is fetched from the parent component on every request, since this provider has
    // no caching wrapper.
    this.serviceApiProvider =
        new com_quarenor_huisheng_common_dagger_component_BaseAppComponent_serviceApi(
            builder.baseAppComponent);

    // The model is cached after its first creation, so the `ServiceApi` lookup above runs only
    // when the model is first built.
    this.provideModelProvider =
        DoubleCheck.provider(
            AddPrescriptionModule_ProvideModelFactory.create(
                builder.addPrescriptionModule, serviceApiProvider));

    // The presenter is given the cached view and model providers, and it is cached itself, so
    // repeated requests return one presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            AddPrescriptionModule_ProvidePresenterFactory.create(
                builder.addPrescriptionModule, provideViewProvider, provideModelProvider));

    this.addPrescriptionActivityMembersInjector =
        AddPrescriptionActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(AddPrescriptionActivity addPrescriptionActivity) {
    addPrescriptionActivityMembersInjector.injectMembers(addPrescriptionActivity);
  }

  public static final class Builder {
    private AddPrescriptionModule addPrescriptionModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    /**
     * `build` checks both dependencies and throws `IllegalStateException` with the missing class
     * name; calling it twice yields two independent components.
     */
    public AddPrescriptionComponent build() {
      if (addPrescriptionModule == null) {
        throw new IllegalStateException(
            AddPrescriptionModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(
            BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddPrescriptionComponent(this);
    }

    /**
     * A null argument throws `NullPointerException` at once, so `build` can only find this field
     * null if the setter was skipped.
     */
    public Builder addPrescriptionModule(AddPrescriptionModule addPrescriptionModule) {
      this.addPrescriptionModule = Preconditions.checkNotNull(addPrescriptionModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }
  }

  /**
   * Bridges `BaseAppComponent.serviceApi()` into the `Provider` form that the model factory takes.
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
      // A null result throws `NullPointerException` with this message instead of being handed on
      // to the model.
      return Preconditions.checkNotNull(
          baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
