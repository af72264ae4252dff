/*
 * Dagger factory that hands out the view supplied by EvaluateModule.provideView, calling that
 * method again on each get().
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.view.IEvaluateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluateModule_ProvideViewFactory implements Factory<IEvaluateView> {
  private final EvaluateModule module;

  public EvaluateModule_ProvideViewFactory(EvaluateModule module) {
    this.module = module;
  }

  @Override
  public IEvaluateView get() {
    // If provideView returns null, this throws a NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEvaluateView> create(EvaluateModule module) {
    return new EvaluateModule_ProvideViewFactory(module);
  }
}
