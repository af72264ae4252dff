/*
 * Dagger factory for IOrderStatusPositionView; each get() calls
 * OrderStatusPositionModule.provideView again rather than keeping the first result.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.view.IOrderStatusPositionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderStatusPositionModule_ProvideViewFactory implements Factory<IOrderStatusPositionView> {
  private final OrderStatusPositionModule module;

  public OrderStatusPositionModule_ProvideViewFactory(OrderStatusPositionModule module) {
    this.module = module;
  }

  @Override
  public IOrderStatusPositionView get() {
    // If provideView returns null, this throws a NullPointerException with the given message, so
    // null is never injected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrderStatusPositionView> create(OrderStatusPositionModule module) {
    return new OrderStatusPositionModule_ProvideViewFactory(module);
  }
}
