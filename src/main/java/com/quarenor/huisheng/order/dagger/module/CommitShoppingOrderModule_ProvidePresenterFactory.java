/*
 * Supplies an ICommitShoppingOrderPresenter by drawing a view and a model from their providers and
 * passing them to CommitShoppingOrderModule.providePresenter. The factory holds just those three
 * references. Whether the same view and model are reused across calls is decided by the providers
 * passed to create.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.model.interfaces.ICommitShoppingOrderModel;
import com.quarenor.huisheng.order.mvp.presenter.interfaces.ICommitShoppingOrderPresenter;
import com.quarenor.huisheng.order.mvp.view.ICommitShoppingOrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommitShoppingOrderModule_ProvidePresenterFactory
    implements Factory<ICommitShoppingOrderPresenter> {
  private final CommitShoppingOrderModule module;

  private final Provider<ICommitShoppingOrderView> viewProvider;

  private final Provider<ICommitShoppingOrderModel> modelProvider;

  public CommitShoppingOrderModule_ProvidePresenterFactory(
      CommitShoppingOrderModule module,
      Provider<ICommitShoppingOrderView> viewProvider,
      Provider<ICommitShoppingOrderModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ICommitShoppingOrderPresenter get() {
    // The view is obtained first and the model second, since Java evaluates arguments left to
    // right. A null presenter from the module fails here with a NullPointerException, so the
    // injected class never receives null.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICommitShoppingOrderPresenter> create(
      CommitShoppingOrderModule module,
      Provider<ICommitShoppingOrderView> viewProvider,
      Provider<ICommitShoppingOrderModel> modelProvider) {
    // Neither create nor the constructor checks its arguments. A null module or provider only
    // fails once get runs.
    return new CommitShoppingOrderModule_ProvidePresenterFactory(
        module, viewProvider, modelProvider);
  }
}
