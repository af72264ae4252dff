/*
 * Supplies the order-commit screen with its presenter. A `CommitOrderModule` builds the view,
 * model and presenter, and the model is also given the `ServiceApi` that a `BaseAppComponent`
 * exposes. A `Builder` collects both inputs, `build` checks them and runs `initialize` to link the
 * providers, and `inject` then sets the presenter on a `CommitOrderActivity`. Each of the three
 * objects is made on first demand and then kept for the lifetime of this component.
 */
package com.quarenor.huisheng.order.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.dagger.module.CommitOrderModule;
import com.quarenor.huisheng.order.dagger.module.CommitOrderModule_ProvideModelFactory;
import com.quarenor.huisheng.order.dagger.module.CommitOrderModule_ProvidePresenterFactory;
import com.quarenor.huisheng.order.dagger.module.CommitOrderModule_ProvideViewFactory;
import com.quarenor.huisheng.order.mvp.model.interfaces.ICommitOrderModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.ICommitOrderPresenter;
import com.quarenor.huisheng.order.mvp.view.ICommitOrderView;
import com.quarenor.huisheng.order.ui.activity.CommitOrderActivity;
import com.quarenor.huisheng.order.ui.activity.CommitOrderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommitOrderComponent implements CommitOrderComponent {
  private Provider<ICommitOrderView> provideViewProvider;

  private Provider<ServiceApi> serviceApiProvider;

  private Provider<ICommitOrderModel> provideModelProvider;

  private Provider<ICommitOrderPresenter> providePresenterProvider;

  private MembersInjector<CommitOrderActivity> commitOrderActivityMembersInjector;

  private DaggerCommitOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order: the model factory reads `serviceApiProvider`, and the
   * presenter factory reads the view and model providers, so each must already be set when its
   * reader is created.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // `DoubleCheck` keeps the first view the module returns and gives it back on every later
    // request.
    this.provideViewProvider =
        DoubleCheck.provider(
            CommitOrderModule_ProvideViewFactory.create(builder.commitOrderModule));

    // This provider calls `baseAppComponent.serviceApi()` on each request, as it has no caching
    // wrapper.
    this.serviceApiProvider =
        new com_quarenor_huisheng_common_dagger_component_BaseAppComponent_serviceApi(
            builder.baseAppComponent);

    this.provideModelProvider =
        DoubleCheck.provider(
            CommitOrderModule_ProvideModelFactory.create(
                builder.commitOrderModule, serviceApiProvider));

    // The presenter is built from the cached view and model and cached in turn, so one presenter
    // serves this whole component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            CommitOrderModule_ProvidePresenterFactory.create(
                builder.commitOrderModule, provideViewProvider, provideModelProvider));

    this.commitOrderActivityMembersInjector =
        CommitOrderActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(CommitOrderActivity commitOrderActivity) {
    commitOrderActivityMembersInjector.injectMembers(commitOrderActivity);
  }

  public static final class Builder {
    private CommitOrderModule commitOrderModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    /**
     * A dependency left unset makes `build` throw `IllegalStateException` with that class's name,
     * and every call returns a new component with empty caches.
     */
    public CommitOrderComponent build() {
      if (commitOrderModule == null) {
        throw new IllegalStateException(
            CommitOrderModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(
            BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommitOrderComponent(this);
    }

    /**
     * `checkNotNull` throws `NullPointerException` for a null module right here, so the check in
     * `build` covers only a module that was never set.
     */
    public Builder commitOrderModule(CommitOrderModule commitOrderModule) {
      this.commitOrderModule = Preconditions.checkNotNull(commitOrderModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }
  }

  /**
   * Adapts `BaseAppComponent.serviceApi()` into a `Provider` for the model factory.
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
      // A null `ServiceApi` from the parent stops here with a `NullPointerException` and this
      // message, instead of reaching the model.
      return Preconditions.checkNotNull(
          baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
