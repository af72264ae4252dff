/*
 * Dagger factory that hands out the view supplied by OrderIconModule.provideView, calling that
 * method again on each get().
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.view.IOrderIconView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderIconModule_ProvideViewFactory implements Factory<IOrderIconView> {
  private final OrderIconModule module;

  public OrderIconModule_ProvideViewFactory(OrderIconModule module) {
    this.module = module;
  }

  @Override
  public IOrderIconView get() {
    // If provideView returns null, this throws a NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrderIconView> create(OrderIconModule module) {
    return new OrderIconModule_ProvideViewFactory(module);
  }
}
