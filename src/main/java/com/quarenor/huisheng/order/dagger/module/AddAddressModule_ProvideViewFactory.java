/*
 * Dagger factory that hands out the view supplied by AddAddressModule.provideView, calling that
 * method again on each get().
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.view.IAddAddressView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAddressModule_ProvideViewFactory implements Factory<IAddAddressView> {
  private final AddAddressModule module;

  public AddAddressModule_ProvideViewFactory(AddAddressModule module) {
    this.module = module;
  }

  @Override
  public IAddAddressView get() {
    // If provideView returns null, this throws a NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAddAddressView> create(AddAddressModule module) {
    return new AddAddressModule_ProvideViewFactory(module);
  }
}
