/*
 * Supplies an ICommitOrderPresenter by pulling a view and a model from their providers and handing
 * them to CommitOrderModule.providePresenter, rejecting a null result. Only the module and the two
 * providers given at creation are kept.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.model.interfaces.ICommitOrderModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.ICommitOrderPresenter;
import com.quarenor.huisheng.order.mvp.view.ICommitOrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommitOrderModule_ProvidePresenterFactory
    implements Factory<ICommitOrderPresenter> {
  private final CommitOrderModule module;

  private final Provider<ICommitOrderView> viewProvider;

  private final Provider<ICommitOrderModel> modelProvider;

  public CommitOrderModule_ProvidePresenterFactory(
      CommitOrderModule module,
      Provider<ICommitOrderView> viewProvider,
      Provider<ICommitOrderModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ICommitOrderPresenter get() {
    // The view provider is asked before the model provider, following Java's argument order.
    // Because every call reaches the module again, one shared presenter needs a memoizing wrapper
    // around this factory.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICommitOrderPresenter> create(
      CommitOrderModule module,
      Provider<ICommitOrderView> viewProvider,
      Provider<ICommitOrderModel> modelProvider) {
    return new CommitOrderModule_ProvidePresenterFactory(
        module, viewProvider, modelProvider);
  }
}
