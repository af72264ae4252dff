/*
 * Dagger factory that hands out the view supplied by UnEvaluateModule.provideView, calling that
 * method again on each get().
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.view.IUnEvaluateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnEvaluateModule_ProvideViewFactory implements Factory<IUnEvaluateView> {
  private final UnEvaluateModule module;

  public UnEvaluateModule_ProvideViewFactory(UnEvaluateModule module) {
    this.module = module;
  }

  @Override
  public IUnEvaluateView get() {
    // If provideView returns null, this throws a NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUnEvaluateView> create(UnEvaluateModule module) {
    return new UnEvaluateModule_ProvideViewFactory(module);
  }
}
