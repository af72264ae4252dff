/*
 * Dagger factory for IOrderEvaluateListView; each get() calls OrderEvaluateListModule.provideView
 * again rather than keeping the first result.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.view.IOrderEvaluateListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrderEvaluateListModule_ProvideViewFactory implements Factory<IOrderEvaluateListView> {
  private final OrderEvaluateListModule module;

  public OrderEvaluateListModule_ProvideViewFactory(OrderEvaluateListModule module) {
    this.module = module;
  }

  @Override
  public IOrderEvaluateListView get() {
    // If provideView returns null, this throws a NullPointerException with the given message, so
    // null is never injected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrderEvaluateListView> create(OrderEvaluateListModule module) {
    return new OrderEvaluateListModule_ProvideViewFactory(module);
  }
}
