/*
 * Dagger factory that hands out the view supplied by CommitOrderModule.provideView, calling that
 * method again on each get().
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.view.ICommitOrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommitOrderModule_ProvideViewFactory implements Factory<ICommitOrderView> {
  private final CommitOrderModule module;

  public CommitOrderModule_ProvideViewFactory(CommitOrderModule module) {
    this.module = module;
  }

  @Override
  public ICommitOrderView get() {
    // If provideView returns null, this throws a NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICommitOrderView> create(CommitOrderModule module) {
    return new CommitOrderModule_ProvideViewFactory(module);
  }
}
