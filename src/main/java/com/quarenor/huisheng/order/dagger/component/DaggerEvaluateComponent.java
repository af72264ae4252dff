/*
 * Assembles what an EvaluateFragment needs from an EvaluateModule and a parent BaseAppComponent.
 * The parent provides the ServiceApi, and the module builds an IEvaluateModel from it. The module
 * then combines that model with its IEvaluateView into an IEvaluatePresenter. Each of these three
 * is memoized per component instance. inject places the resulting presenter into the fragment.
 */
package com.quarenor.huisheng.order.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.dagger.module.EvaluateModule;
import com.quarenor.huisheng.order.dagger.module.EvaluateModule_ProvideModelFactory;
import com.quarenor.huisheng.order.dagger.module.EvaluateModule_ProvidePresenterFactory;
import com.quarenor.huisheng.order.dagger.module.EvaluateModule_ProvideViewFactory;
import com.quarenor.huisheng.order.mvp.model.interfaces.IEvaluateModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IEvaluatePresenter;
import com.quarenor.huisheng.order.mvp.view.IEvaluateView;
import com.quarenor.huisheng.order.ui.fragment.EvaluateFragment;
import com.quarenor.huisheng.order.ui.fragment.EvaluateFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEvaluateComponent implements EvaluateComponent {
  private Provider<IEvaluateView> provideViewProvider;

  private Provider<ServiceApi> serviceApiProvider;

  private Provider<IEvaluateModel> provideModelProvider;

  private Provider<IEvaluatePresenter> providePresenterProvider;

  private MembersInjector<EvaluateFragment> evaluateFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already verified both inputs.
   */
  private DaggerEvaluateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck delays the module call until the first get() and returns that same view
    // afterwards, so nothing is created while initialize runs.
    this.provideViewProvider =
        DoubleCheck.provider(
            EvaluateModule_ProvideViewFactory.create(builder.evaluateModule));

    this.serviceApiProvider =
        new BaseAppComponentServiceApiProvider(builder.baseAppComponent);

    this.provideModelProvider =
        DoubleCheck.provider(
            EvaluateModule_ProvideModelFactory.create(builder.evaluateModule, serviceApiProvider));

    // Must come after the view and model assignments, because the factory receives their current
    // field values.
    this.providePresenterProvider =
        DoubleCheck.provider(
            EvaluateModule_ProvidePresenterFactory.create(
                builder.evaluateModule, provideViewProvider, provideModelProvider));

    this.evaluateFragmentMembersInjector =
        EvaluateFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(EvaluateFragment evaluateFragment) {
    evaluateFragmentMembersInjector.injectMembers(evaluateFragment);
  }

  public static final class Builder {
    private EvaluateModule evaluateModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    /**
     * Both inputs are required. A Builder given only an EvaluateModule throws
     * IllegalStateException at the second check.
     */
    public EvaluateComponent build() {
      if (evaluateModule == null) {
        throw new IllegalStateException(EvaluateModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluateComponent(this);
    }

    public Builder evaluateModule(EvaluateModule evaluateModule) {
      // Rejects null at once with a NullPointerException rather than deferring the failure to
      // build().
      this.evaluateModule = Preconditions.checkNotNull(evaluateModule);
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
      // The parent is queried on every call, and a null result is turned into a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
