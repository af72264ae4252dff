/*
 * Wires the Optimization screen. The Builder takes an OptimizationModule and the parent
 * BaseAppComponent, and initialize turns them into providers for the view, the ServiceApi, the
 * model and the presenter, in dependency order. The view, model and presenter are each created
 * once per component instance and then reused, while the ServiceApi is requested from the parent
 * each time. inject hands the cached presenter to an OptimizationActivity through its members
 * injector.
 */
package com.quarenor.huisheng.store.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.store.dagger.module.OptimizationModule;
import com.quarenor.huisheng.store.dagger.module.OptimizationModule_ProvideModelFactory;
import com.quarenor.huisheng.store.dagger.module.OptimizationModule_ProvidePresenterFactory;
import com.quarenor.huisheng.store.dagger.module.OptimizationModule_ProvideViewFactory;
import com.quarenor.huisheng.store.mvp.model.interfaces.IOptimizationModel;
import com.quarenor.huisheng.store.mvp.presenter.interfaces.IOptimizationPresenter;
import com.quarenor.huisheng.store.mvp.view.IOptimizationView;
import com.quarenor.huisheng.store.ui.activity.OptimizationActivity;
import com.quarenor.huisheng.store.ui.activity.OptimizationActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, which throws IllegalStateException unless both inputs
 * were set.
 */
@SuppressWarnings("unchecked")
public final class DaggerOptimizationComponent implements OptimizationComponent {
  private Provider<ServiceApi> serviceApiProvider;

  private Provider<IOptimizationView> provideViewProvider;

  private Provider<IOptimizationModel> provideModelProvider;

  private Provider<IOptimizationPresenter> providePresenterProvider;

  private MembersInjector<OptimizationActivity> optimizationActivityMembersInjector;

  private DaggerOptimizationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first object the factory returns, with locking, so the model, the
    // presenter and the activity all share one view.
    this.provideViewProvider =
        DoubleCheck.provider(
            OptimizationModule_ProvideViewFactory.create(builder.optimizationModule));

    // Not wrapped, so caching of the ServiceApi is left to the parent component.
    this.serviceApiProvider = new BaseAppComponentServiceApi(builder.baseAppComponent);

    // Assigned after serviceApiProvider because the factory keeps the provider reference it is
    // given; created earlier, it would hold null.
    this.provideModelProvider =
        DoubleCheck.provider(
            OptimizationModule_ProvideModelFactory.create(
                builder.optimizationModule, serviceApiProvider));

    // Needs both providers above to be set already, for the same reason.
    this.providePresenterProvider =
        DoubleCheck.provider(
            OptimizationModule_ProvidePresenterFactory.create(
                builder.optimizationModule, provideViewProvider, provideModelProvider));

    this.optimizationActivityMembersInjector =
        OptimizationActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(OptimizationActivity optimizationActivity) {
    // Calling inject again, or on another activity, supplies the same presenter instance, since
    // its provider caches.
    optimizationActivityMembersInjector.injectMembers(optimizationActivity);
  }

  public static final class Builder {
    private OptimizationModule optimizationModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    public OptimizationComponent build() {
      if (optimizationModule == null) {
        throw new IllegalStateException(
            OptimizationModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOptimizationComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once for a null argument, rather than waiting
     * for build.
     */
    public Builder optimizationModule(OptimizationModule optimizationModule) {
      this.optimizationModule = Preconditions.checkNotNull(optimizationModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }
  }

  private static class BaseAppComponentServiceApi implements Provider<ServiceApi> {
    private final BaseAppComponent baseAppComponent;

    BaseAppComponentServiceApi(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = baseAppComponent;
    }

    @Override
    public ServiceApi get() {
      // Runs lazily, when the model is first created; a null from the parent's serviceApi() fails
      // here with this message.
      return Preconditions.checkNotNull(
          baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
