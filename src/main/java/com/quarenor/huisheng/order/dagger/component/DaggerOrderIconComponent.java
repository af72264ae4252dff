/*
 * Connects an OrderIconActivity to its presenter using an OrderIconModule and a parent
 * BaseAppComponent. The Builder must receive both before build() succeeds. initialize links the
 * parent's ServiceApi into the module's model factory, and links view plus model into the
 * presenter factory. DoubleCheck caches each of the three per component. inject copies the cached
 * presenter into the activity.
 */
package com.quarenor.huisheng.order.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.dagger.module.OrderIconModule;
import com.quarenor.huisheng.order.dagger.module.OrderIconModule_ProvideModelFactory;
import com.quarenor.huisheng.order.dagger.module.OrderIconModule_ProvidePresenterFactory;
import com.quarenor.huisheng.order.dagger.module.OrderIconModule_ProvideViewFactory;
import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderIconModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderIconPresenter;
import com.quarenor.huisheng.order.mvp.view.IOrderIconView;
import com.quarenor.huisheng.order.ui.activity.OrderIconActivity;
import com.quarenor.huisheng.order.ui.activity.OrderIconActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderIconComponent implements OrderIconComponent {
  private Provider<IOrderIconView> provideViewProvider;

  private Provider<ServiceApi> serviceApiProvider;

  private Provider<IOrderIconModel> provideModelProvider;

  private Provider<IOrderIconPresenter> providePresenterProvider;

  private MembersInjector<OrderIconActivity> orderIconActivityMembersInjector;

  /**
   * Private, so callers must go through builder(), whose build() enforces that both inputs exist.
   */
  private DaggerOrderIconComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Nothing is created yet. The module's view method runs on the first get(), and its result is
    // kept for every later call.
    this.provideViewProvider =
        DoubleCheck.provider(OrderIconModule_ProvideViewFactory.create(builder.orderIconModule));

    this.serviceApiProvider =
        new BaseAppComponentServiceApiProvider(builder.baseAppComponent);

    // The model factory gets the ServiceApi provider, not an instance, so the parent is only
    // consulted when the model is first requested.
    this.provideModelProvider =
        DoubleCheck.provider(
            OrderIconModule_ProvideModelFactory.create(
                builder.orderIconModule, serviceApiProvider));

    // This assignment relies on the view and model fields already being set, because their values
    // are passed to the factory as they stand.
    this.providePresenterProvider =
        DoubleCheck.provider(
            OrderIconModule_ProvidePresenterFactory.create(
                builder.orderIconModule, provideViewProvider, provideModelProvider));

    // Uses the memoized presenter provider, so every activity injected by this component receives
    // the same presenter.
    this.orderIconActivityMembersInjector =
        OrderIconActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(OrderIconActivity orderIconActivity) {
    orderIconActivityMembersInjector.injectMembers(orderIconActivity);
  }

  public static final class Builder {
    private OrderIconModule orderIconModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either required input was never supplied. The module is
     * checked before the parent component.
     */
    public OrderIconComponent build() {
      if (orderIconModule == null) {
        throw new IllegalStateException(OrderIconModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderIconComponent(this);
    }

    public Builder orderIconModule(OrderIconModule orderIconModule) {
      // Null is refused immediately with a NullPointerException. The setter returns this, so calls
      // can be chained before build().
      this.orderIconModule = Preconditions.checkNotNull(orderIconModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }
  }

  private static class BaseAppComponentServiceApiProvider implements Provider<ServiceApi> {
    private final BaseAppComponent baseAppComponent;

    BaseAppComponentServiceApiProvider(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public ServiceApi get() {
      // Calls the parent on every get() and converts a null ServiceApi into a NullPointerException
      // with this message.
      return Preconditions.checkNotNull(
          baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
