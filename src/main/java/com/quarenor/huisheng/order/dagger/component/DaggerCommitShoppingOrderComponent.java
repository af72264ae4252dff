/*
 * Builds the dependency graph for a CommitShoppingOrderActivity. The Builder takes a
 * CommitShoppingOrderModule and a parent BaseAppComponent, and build() refuses to go on without
 * both. initialize then chains providers. The parent supplies the ServiceApi, the module turns it
 * into the model, and the module joins that model with its view to make the presenter. View, model
 * and presenter are each wrapped in DoubleCheck, so one component yields at most one of each.
 * inject hands that presenter to the activity.
 */
package com.quarenor.huisheng.order.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.dagger.module.CommitShoppingOrderModule;
import com.quarenor.huisheng.order.dagger.module.CommitShoppingOrderModule_ProvideModelFactory;
import com.quarenor.huisheng.order.dagger.module.CommitShoppingOrderModule_ProvidePresenterFactory;
import com.quarenor.huisheng.order.dagger.module.CommitShoppingOrderModule_ProvideViewFactory;
import com.quarenor.huisheng.order.mvp.model.interfaces.ICommitShoppingOrderModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.ICommitShoppingOrderPresenter;
import com.quarenor.huisheng.order.mvp.view.ICommitShoppingOrderView;
import com.quarenor.huisheng.order.ui.activity.CommitShoppingOrderActivity;
import com.quarenor.huisheng.order.ui.activity.CommitShoppingOrderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommitShoppingOrderComponent implements CommitShoppingOrderComponent {
  private Provider<ICommitShoppingOrderView> provideViewProvider;

  private Provider<ServiceApi> serviceApiProvider;

  private Provider<ICommitShoppingOrderModel> provideModelProvider;

  private Provider<ICommitShoppingOrderPresenter> providePresenterProvider;

  private MembersInjector<CommitShoppingOrderActivity> commitShoppingOrderActivityMembersInjector;

  /**
   * Only Builder.build() reaches this, after both inputs are checked, so initialize never reads a
   * null module or parent.
   */
  private DaggerCommitShoppingOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assignment order matters. The view and model providers must be set before the presenter
    // factory below captures them, or it would receive null fields.
    this.provideViewProvider =
        DoubleCheck.provider(
            CommitShoppingOrderModule_ProvideViewFactory.create(builder.commitShoppingOrderModule));

    // This provider is not memoized: each get() asks the parent component for its ServiceApi
    // again.
    this.serviceApiProvider =
        new BaseAppComponentServiceApiProvider(builder.baseAppComponent);

    this.provideModelProvider =
        DoubleCheck.provider(
            CommitShoppingOrderModule_ProvideModelFactory.create(
                builder.commitShoppingOrderModule, serviceApiProvider));

    this.providePresenterProvider =
        DoubleCheck.provider(
            CommitShoppingOrderModule_ProvidePresenterFactory.create(
                builder.commitShoppingOrderModule, provideViewProvider, provideModelProvider));

    // The injector holds the memoized presenter provider. Injecting two activities with one
    // component therefore gives both the same presenter instance.
    this.commitShoppingOrderActivityMembersInjector =
        CommitShoppingOrderActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(CommitShoppingOrderActivity commitShoppingOrderActivity) {
    commitShoppingOrderActivityMembersInjector.injectMembers(commitShoppingOrderActivity);
  }

  public static final class Builder {
    private CommitShoppingOrderModule commitShoppingOrderModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming the missing type's canonical name. Setting only
     * the module, for example, passes the first check and throws at the second.
     */
    public CommitShoppingOrderComponent build() {
      if (commitShoppingOrderModule == null) {
        throw new IllegalStateException(
            CommitShoppingOrderModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommitShoppingOrderComponent(this);
    }

    public Builder commitShoppingOrderModule(CommitShoppingOrderModule commitShoppingOrderModule) {
      // A null argument throws NullPointerException here, so build() only catches setters that
      // were never called.
      this.commitShoppingOrderModule = Preconditions.checkNotNull(commitShoppingOrderModule);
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
      // A null from the parent becomes a NullPointerException with this message instead of
      // reaching the model factory.
      return Preconditions.checkNotNull(
          baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
