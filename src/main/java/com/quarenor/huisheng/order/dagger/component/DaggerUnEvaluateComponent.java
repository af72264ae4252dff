/*
 * Builds the object graph that fills an UnEvaluateFragment. A Builder collects an UnEvaluateModule
 * and a BaseAppComponent, the private constructor wires the providers in dependency order, and
 * inject passes the fragment to a members injector that is fed by the presenter provider. The
 * view, model and presenter providers are memoized with DoubleCheck, so one component instance
 * yields at most one of each. ServiceApi is fetched from the parent component whenever it is asked
 * for.
 */
package com.quarenor.huisheng.order.dagger.component;

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.dagger.module.UnEvaluateModule;
import com.quarenor.huisheng.order.dagger.module.UnEvaluateModule_ProvideModelFactory;
import com.quarenor.huisheng.order.dagger.module.UnEvaluateModule_ProvidePresenterFactory;
import com.quarenor.huisheng.order.dagger.module.UnEvaluateModule_ProvideViewFactory;
import com.quarenor.huisheng.order.mvp.model.interfaces.IUnEvaluateModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IUnEvaluatePresenter;
import com.quarenor.huisheng.order.mvp.view.IUnEvaluateView;
import com.quarenor.huisheng.order.ui.fragment.UnEvaluateFragment;
import com.quarenor.huisheng.order.ui.fragment.UnEvaluateFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUnEvaluateComponent implements UnEvaluateComponent {
  private Provider<IUnEvaluateView> provideViewProvider;

  private Provider<ServiceApi> serviceApiProvider;

  private Provider<IUnEvaluateModel> provideModelProvider;

  private Provider<IUnEvaluatePresenter> providePresenterProvider;

  private MembersInjector<UnEvaluateFragment> unEvaluateFragmentMembersInjector;

  private DaggerUnEvaluateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first view it produces, so repeated get calls on this provider return
    // that same instance.
    this.provideViewProvider =
        DoubleCheck.provider(UnEvaluateModule_ProvideViewFactory.create(builder.unEvaluateModule));

    // Links to the parent component without memoizing, so each get asks serviceApi again, and a
    // null answer fails with a NullPointerException. It has to be assigned before the model
    // factory below captures it.
    this.serviceApiProvider =
        new Provider<ServiceApi>() {
          private final BaseAppComponent baseAppComponent = builder.baseAppComponent;

          @Override
          public ServiceApi get() {
            return Preconditions.checkNotNull(
                baseAppComponent.serviceApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideModelProvider =
        DoubleCheck.provider(
            UnEvaluateModule_ProvideModelFactory.create(builder.unEvaluateModule, serviceApiProvider));

    // The model factory depends on serviceApiProvider, and this factory depends on both the view
    // and model providers. Reordering these assignments would hand a factory a null provider.
    this.providePresenterProvider =
        DoubleCheck.provider(
            UnEvaluateModule_ProvidePresenterFactory.create(
                builder.unEvaluateModule, provideViewProvider, provideModelProvider));

    this.unEvaluateFragmentMembersInjector =
        UnEvaluateFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(UnEvaluateFragment fragment) {
    // Nothing in the chain is built before a provider is asked. The first presenter request builds
    // the view, the model and the presenter in turn.
    unEvaluateFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private UnEvaluateModule unEvaluateModule;

    private BaseAppComponent baseAppComponent;

    private Builder() {}

    public UnEvaluateComponent build() {
      // Both inputs are required. Checking here turns a forgotten setter into an
      // IllegalStateException at build time instead of a NullPointerException later inside a
      // provider.
      if (unEvaluateModule == null) {
        throw new IllegalStateException(UnEvaluateModule.class.getCanonicalName() + " must be set");
      }
      if (baseAppComponent == null) {
        throw new IllegalStateException(
            BaseAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnEvaluateComponent(this);
    }

    public Builder unEvaluateModule(UnEvaluateModule unEvaluateModule) {
      this.unEvaluateModule = Preconditions.checkNotNull(unEvaluateModule);
      return this;
    }

    public Builder baseAppComponent(BaseAppComponent baseAppComponent) {
      this.baseAppComponent = Preconditions.checkNotNull(baseAppComponent);
      return this;
    }
  }
}
