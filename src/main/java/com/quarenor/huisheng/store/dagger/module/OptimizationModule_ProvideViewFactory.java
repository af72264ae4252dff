/*
 * Supplies the IOptimizationView to Dagger by calling provideView on the OptimizationModule it
 * holds. Each get call asks the module again, so whether the same instance comes back depends on
 * provideView.
 */
package com.quarenor.huisheng.store.dagger.module;

import com.quarenor.huisheng.store.mvp.view.IOptimizationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptimizationModule_ProvideViewFactory implements Factory<IOptimizationView> {
  private final OptimizationModule module;

  public OptimizationModule_ProvideViewFactory(OptimizationModule module) {
    this.module = module;
  }

  @Override
  public IOptimizationView get() {
    // A null from provideView throws right here.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOptimizationView> create(OptimizationModule module) {
    return new OptimizationModule_ProvideViewFactory(module);
  }
}
