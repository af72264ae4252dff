/*
 * Gives an OrderStatusPositionActivity its presenter by wiring an OrderStatusPositionModule to a
 * parent BaseAppComponent. The Builder collects both, and build() checks them before construction.
 * initialize connects the providers so that the parent's ServiceApi feeds the model, and the model
 * and view feed the presenter. All three module-provided objects are DoubleCheck-scoped to this
 * component and are built lazily on first request. inject writes the shared presenter into the
 * activity.
 */
package com.quarenor.huisheng.order.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.dagger.module.OrderStatusPositionModule;
import com.quarenor.huisheng.order.dagger.module.OrderStatusPositionModule_ProvideModelFactory;
import com.quarenor.huisheng.order.dagger.module.OrderStatusPositionModule_ProvidePresenterFactory;
import com.quarenor.huisheng.order.dagger.module.OrderStatusPositionModule_ProvideViewFactory;
import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderStatusPositionModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderStatusPositionPresenter;
import com.quarenor.huisheng.order.mvp.view.IOrderStatusPositionView;
import com.quarenor.huisheng.order.ui.activity.OrderStatusPositionActivity;
import com.quarenor.huisheng.order.ui.activity.OrderStatusPositionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderStatusPositionComponent implements OrderStatusPositionComponent {
  private Provider<IOrderStatusPositionView> provideViewProvider;

  private Provider<ServiceApi> serviceApiProvider;

  private Provider<IOrderStatusPositionModel> provideModelProvider;

  private Provider<IOrderStatusPositionPresenter> providePresenterProvider;

  private MembersInjector<OrderStatusPositionActivity> orderStatusPositionActivityMembersInjector;

  /**
   * Only build() invokes this, once both required fields are known to be non-null.
   */
  private DaggerOrderStatusPositionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck returns the same view on every get() after the first, so the presenter factory
    // and any other caller share one instance.
    this.provideViewProvider =
        DoubleCheck.provider(
            OrderStatusPositionModule_ProvideViewFactory.create(
                builder.orderStatusPositionModule));

    // Each get() forwards to the parent's serviceApi(); there is no caching at this level.
    this.serviceApiProvider =
        new BaseAppComponentServiceApiProvider(builder.baseAppComponent);

    // The model is memoized, so the ServiceApi is fetched from the parent when the first model is
    // made, and the cached model is reused afterwards.
    this.provideModelProvider =
        DoubleCheck.provider(
            OrderStatusPositionModule_ProvideModelFactory.create(
                builder.orderStatusPositionModule, serviceApiProvider));

    // The factory receives the provider fields as they are now, so this line must stay after the
    // view and model assignments above it.
    this.providePresenterProvider =
        DoubleCheck.provider(
            OrderStatusPositionModule_ProvidePresenterFactory.create(
                builder.orderStatusPositionModule, provideViewProvider, provideModelProvider));

    // The injector pulls from the memoized presenter provider. One component therefore gives every
    // activity it injects the same presenter.
    this.orderStatusPositionActivityMembersInjector =
        OrderStatusPositionActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(OrderStatusPositionActivity orderStatusPositionActivity) {
    orderStatusPositionActivityMembersInjector.injectMembers(orderStatusPositionActivity);
  }

  public static final class Builder {
    private OrderStatusPositionModule orderStatusPositionModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    /**
     * Checks the module first, then the parent. For example, a Builder with only baseAppComponent
     * set throws IllegalStateException naming OrderStatusPositionModule.
     */
    public OrderStatusPositionComponent build() {
      if (orderStatusPositionModule == null) {
        throw new IllegalStateException(
            OrderStatusPositionModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderStatusPositionComponent(this);
    }

    public Builder orderStatusPositionModule(OrderStatusPositionModule orderStatusPositionModule) {
      // A null argument fails here with a NullPointerException. Calling the setter again
      // overwrites the earlier module.
      this.orderStatusPositionModule = Preconditions.checkNotNull(orderStatusPositionModule);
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
      // Wraps the parent's result so a null ServiceApi raises a NullPointerException with this
      // message on every call.
      return Preconditions.checkNotNull(
          baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
