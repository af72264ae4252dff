/*
 * Supplies an OrderEvaluateListActivity with its presenter by composing an OrderEvaluateListModule
 * with a parent BaseAppComponent. Data flows one way: the parent's ServiceApi goes into the
 * module's model, and the model plus the module's view go into its presenter. The view, model and
 * presenter providers are DoubleCheck-wrapped, so each is created on first request and reused for
 * the life of this component. A new component built from a fresh Builder produces fresh instances.
 */
package com.quarenor.huisheng.order.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.dagger.module.OrderEvaluateListModule;
import com.quarenor.huisheng.order.dagger.module.OrderEvaluateListModule_ProvideModelFactory;
import com.quarenor.huisheng.order.dagger.module.OrderEvaluateListModule_ProvidePresenterFactory;
import com.quarenor.huisheng.order.dagger.module.OrderEvaluateListModule_ProvideViewFactory;
import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderEvaluateListModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderEvaluateListPresenter;
import com.quarenor.huisheng.order.mvp.view.IOrderEvaluateListView;
import com.quarenor.huisheng.order.ui.activity.OrderEvaluateListActivity;
import com.quarenor.huisheng.order.ui.activity.OrderEvaluateListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderEvaluateListComponent implements OrderEvaluateListComponent {
  private Provider<IOrderEvaluateListView> provideViewProvider;

  private Provider<ServiceApi> serviceApiProvider;

  private Provider<IOrderEvaluateListModel> provideModelProvider;

  private Provider<IOrderEvaluateListPresenter> providePresenterProvider;

  private MembersInjector<OrderEvaluateListActivity> orderEvaluateListActivityMembersInjector;

  /**
   * Reached only through build(), so the Builder's two fields are already non-null here.
   */
  private DaggerOrderEvaluateListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrapped so the module is asked for the view once. Later get() calls, including those made by
    // the presenter factory, return the cached instance.
    this.provideViewProvider =
        DoubleCheck.provider(
            OrderEvaluateListModule_ProvideViewFactory.create(builder.orderEvaluateListModule));

    // Left unwrapped, so every get() defers to the parent's serviceApi() instead of caching a copy
    // here.
    this.serviceApiProvider =
        new BaseAppComponentServiceApiProvider(builder.baseAppComponent);

    this.provideModelProvider =
        DoubleCheck.provider(
            OrderEvaluateListModule_ProvideModelFactory.create(
                builder.orderEvaluateListModule, serviceApiProvider));

    // The presenter depends on both providers above. Reordering these assignments would pass null
    // providers into the factory.
    this.providePresenterProvider =
        DoubleCheck.provider(
            OrderEvaluateListModule_ProvidePresenterFactory.create(
                builder.orderEvaluateListModule, provideViewProvider, provideModelProvider));

    // Injection reads from the memoized presenter provider, so injecting twice through one
    // component reuses a single presenter.
    this.orderEvaluateListActivityMembersInjector =
        OrderEvaluateListActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(OrderEvaluateListActivity orderEvaluateListActivity) {
    orderEvaluateListActivityMembersInjector.injectMembers(orderEvaluateListActivity);
  }

  public static final class Builder {
    private OrderEvaluateListModule orderEvaluateListModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    /**
     * The module check runs first. With neither input set, the exception names
     * OrderEvaluateListModule, not BaseAppComponent.
     */
    public OrderEvaluateListComponent build() {
      if (orderEvaluateListModule == null) {
        throw new IllegalStateException(
            OrderEvaluateListModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderEvaluateListComponent(this);
    }

    public Builder orderEvaluateListModule(OrderEvaluateListModule orderEvaluateListModule) {
      // Throws NullPointerException for a null module. A later call replaces an earlier one, since
      // the field is simply overwritten.
      this.orderEvaluateListModule = Preconditions.checkNotNull(orderEvaluateListModule);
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
      // Guards against the parent returning null, turning that into a NullPointerException with a
      // fixed message.
      return Preconditions.checkNotNull(
          baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
