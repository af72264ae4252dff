/*
 * Supplies an IUnEvaluatePresenter to Dagger: each get() pulls a view and a model from their
 * providers and passes them to UnEvaluateModule.providePresenter. The factory keeps no instance,
 * so whether presenters are shared is decided by the providers and the module, not here. The
 * static create assembles the factory from the module and both providers.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.model.interfaces.IUnEvaluateModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IUnEvaluatePresenter;
import com.quarenor.huisheng.order.mvp.view.IUnEvaluateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnEvaluateModule_ProvidePresenterFactory
    implements Factory<IUnEvaluatePresenter> {
  private final UnEvaluateModule module;

  private final Provider<IUnEvaluateView> viewProvider;

  private final Provider<IUnEvaluateModel> modelProvider;

  public UnEvaluateModule_ProvidePresenterFactory(
      UnEvaluateModule module,
      Provider<IUnEvaluateView> viewProvider,
      Provider<IUnEvaluateModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public IUnEvaluatePresenter get() {
    // Arguments are evaluated left to right, so the view is obtained before the model. A null
    // presenter causes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUnEvaluatePresenter> create(
      UnEvaluateModule module,
      Provider<IUnEvaluateView> viewProvider,
      Provider<IUnEvaluateModel> modelProvider) {
    return new UnEvaluateModule_ProvidePresenterFactory(module, viewProvider, modelProvider);
  }
}
