/*
 * Supplies an IEvaluatePresenter by taking a view and a model from their providers and handing
 * them to EvaluateModule.providePresenter, refusing a null result. The factory holds no state
 * beyond the module and the two providers supplied at creation.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.model.interfaces.IEvaluateModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IEvaluatePresenter;
import com.quarenor.huisheng.order.mvp.view.IEvaluateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EvaluateModule_ProvidePresenterFactory
    implements Factory<IEvaluatePresenter> {
  private final EvaluateModule module;

  private final Provider<IEvaluateView> viewProvider;

  private final Provider<IEvaluateModel> modelProvider;

  public EvaluateModule_ProvidePresenterFactory(
      EvaluateModule module,
      Provider<IEvaluateView> viewProvider,
      Provider<IEvaluateModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public IEvaluatePresenter get() {
    // The view is requested before the model, following Java's left-to-right argument order. Each
    // call reaches the module again, so keeping one presenter requires a caching wrapper such as
    // DoubleCheck.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEvaluatePresenter> create(
      EvaluateModule module,
      Provider<IEvaluateView> viewProvider,
      Provider<IEvaluateModel> modelProvider) {
    return new EvaluateModule_ProvidePresenterFactory(
        module, viewProvider, modelProvider);
  }
}
