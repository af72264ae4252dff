/*
 * Supplies an IOrderEvaluateListPresenter by drawing a view and a model from their providers and
 * passing both to OrderEvaluateListModule.providePresenter. The factory keeps only those three
 * references. Whether the view and model are shared between calls depends entirely on the
 * providers handed to create.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderEvaluateListModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.IOrderEvaluateListPresenter;
import com.quarenor.huisheng.order.mvp.view.IOrderEvaluateListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderEvaluateListModule_ProvidePresenterFactory
    implements Factory<IOrderEvaluateListPresenter> {
  private final OrderEvaluateListModule module;

  private final Provider<IOrderEvaluateListView> viewProvider;

  private final Provider<IOrderEvaluateListModel> modelProvider;

  public OrderEvaluateListModule_ProvidePresenterFactory(
      OrderEvaluateListModule module,
      Provider<IOrderEvaluateListView> viewProvider,
      Provider<IOrderEvaluateListModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public IOrderEvaluateListPresenter get() {
    // The view provider is asked first and the model provider second, since Java evaluates
    // arguments left to right. A null presenter from the module fails here with a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrderEvaluateListPresenter> create(
      OrderEvaluateListModule module,
      Provider<IOrderEvaluateListView> viewProvider,
      Provider<IOrderEvaluateListModel> modelProvider) {
    // No null checks are made by create or the constructor. A null module or provider only fails
    // when get runs.
    return new OrderEvaluateListModule_ProvidePresenterFactory(
        module, viewProvider, modelProvider);
  }
}
