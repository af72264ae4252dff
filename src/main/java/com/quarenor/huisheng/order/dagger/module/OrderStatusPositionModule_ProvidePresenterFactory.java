/*
 * Supplies an IOrderStatusPositionPresenter to Dagger by combining a view from viewProvider and a
 * model from modelProvider through OrderStatusPositionModule.providePresenter. Each get() repeats
 * both provider calls and the module call, keeping no result, so if modelProvider is an unscoped
 * factory every presenter receives a freshly built model. The static create wires the module and
 * both providers into a new factory.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderStatusPositionModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderStatusPositionPresenter;
import com.quarenor.huisheng.order.mvp.view.IOrderStatusPositionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderStatusPositionModule_ProvidePresenterFactory
    implements Factory<IOrderStatusPositionPresenter> {
  private final OrderStatusPositionModule module;

  private final Provider<IOrderStatusPositionView> viewProvider;

  private final Provider<IOrderStatusPositionModel> modelProvider;

  public OrderStatusPositionModule_ProvidePresenterFactory(
      OrderStatusPositionModule module,
      Provider<IOrderStatusPositionView> viewProvider,
      Provider<IOrderStatusPositionModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public IOrderStatusPositionPresenter get() {
    // The view is fetched before the model because Java evaluates arguments left to right. A null
    // from providePresenter raises a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrderStatusPositionPresenter> create(
      OrderStatusPositionModule module,
      Provider<IOrderStatusPositionView> viewProvider,
      Provider<IOrderStatusPositionModel> modelProvider) {
    return new OrderStatusPositionModule_ProvidePresenterFactory(
        module, viewProvider, modelProvider);
  }
}
