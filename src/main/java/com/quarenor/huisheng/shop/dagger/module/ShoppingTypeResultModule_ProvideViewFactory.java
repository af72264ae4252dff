/*
 * Dagger factory that hands out the view supplied by ShoppingTypeResultModule.provideView, calling
 * that method again on each get().
 */
package com.quarenor.huisheng.shop.dagger.module;

import com.quarenor.huisheng.shop.mvp.view.IShoppingTypeResultView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingTypeResultModule_ProvideViewFactory implements Factory<IShoppingTypeResultView> {
  private final ShoppingTypeResultModule module;

  public ShoppingTypeResultModule_ProvideViewFactory(ShoppingTypeResultModule module) {
    this.module = module;
  }

  @Override
  public IShoppingTypeResultView get() {
    // If provideView returns null, this throws a NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IShoppingTypeResultView> create(ShoppingTypeResultModule module) {
    return new ShoppingTypeResultModule_ProvideViewFactory(module);
  }
}
