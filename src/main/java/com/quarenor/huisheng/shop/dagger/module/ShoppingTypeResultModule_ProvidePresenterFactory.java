/*
 * Dagger factory that builds an IShoppingTypeResultPresenter by passing the current view and model
 * to the module's providePresenter. No value is stored, so each get makes a new call unless a
 * caching provider wraps it.
 */
package com.quarenor.huisheng.shop.dagger.module;

import com.quarenor.huisheng.shop.mvp.model.interfaces.IShoppingTypeResultModel;
import com.quarenor.huisheng.shop.mvp.presenter.interfaces.IShoppingTypeResultPresenter;
import com.quarenor.huisheng.shop.mvp.view.IShoppingTypeResultView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingTypeResultModule_ProvidePresenterFactory
    implements Factory<IShoppingTypeResultPresenter> {
  private final ShoppingTypeResultModule module;

  private final Provider<IShoppingTypeResultView> viewProvider;

  private final Provider<IShoppingTypeResultModel> modelProvider;

  public ShoppingTypeResultModule_ProvidePresenterFactory(
      ShoppingTypeResultModule module,
      Provider<IShoppingTypeResultView> viewProvider,
      Provider<IShoppingTypeResultModel> modelProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public IShoppingTypeResultPresenter get() {
    // The view is fetched before the model, since Java evaluates arguments left to right; with the
    // component's cached providers, both resolve to its single instances. A null presenter throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePresenter(viewProvider.get(), modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IShoppingTypeResultPresenter> create(
      ShoppingTypeResultModule module,
      Provider<IShoppingTypeResultView> viewProvider,
      Provider<IShoppingTypeResultModel> modelProvider) {
    return new ShoppingTypeResultModule_ProvidePresenterFactory(module, viewProvider, modelProvider);
  }
}
