/*
 * Supplies an IOrderIconPresenter to Dagger: each get() fetches a view and a model from their
 * providers and hands both to OrderIconModule.providePresenter. Nothing is cached here, so how
 * many presenters exist depends on how the view and model providers and the module behave. The
 * static create wires the factory from the module and both providers.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderIconModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderIconPresenter;
import com.quarenor.huisheng.order.mvp.view.IOrderIconView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderIconModule_ProvidePresenterFactory implements Factory<IOrderIconPresenter> {
  private final OrderIconModule module;

  private final Provider<IOrderIconView> viewProvider;

  private final Provider<IOrderIconModel> modelProvider;

  public OrderIconModule_ProvidePresenterFactory(
      OrderIconModule module,
      Provider<IOrderIconView> viewProvider,
      Provider<IOrderIconModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public IOrderIconPresenter get() {
    // Java evaluates arguments left to right, so the view provider is always queried before the
    // model provider. A null presenter ends in a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrderIconPresenter> create(
      OrderIconModule module,
      Provider<IOrderIconView> viewProvider,
      Provider<IOrderIconModel> modelProvider) {
    return new OrderIconModule_ProvidePresenterFactory(module, viewProvider, modelProvider);
  }
}
