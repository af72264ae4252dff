/*
 * Dagger factory for ICommitShoppingOrderView; each get() calls
 * CommitShoppingOrderModule.provideView again rather than keeping the first result.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.view.ICommitShoppingOrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommitShoppingOrderModule_ProvideViewFactory implements Factory<ICommitShoppingOrderView> {
  private final CommitShoppingOrderModule module;

  public CommitShoppingOrderModule_ProvideViewFactory(CommitShoppingOrderModule module) {
    this.module = module;
  }

  @Override
  public ICommitShoppingOrderView get() {
    // If provideView returns null, this throws a NullPointerException with the given message, so
    // null is never injected.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICommitShoppingOrderView> create(CommitShoppingOrderModule module) {
    return new CommitShoppingOrderModule_ProvideViewFactory(module);
  }
}
