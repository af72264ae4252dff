/*
 * Dagger factory that hands out the view supplied by AddressListModule.provideView, calling that
 * method again on each get().
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.order.mvp.view.IAddressListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressListModule_ProvideViewFactory implements Factory<IAddressListView> {
  private final AddressListModule module;

  public AddressListModule_ProvideViewFactory(AddressListModule module) {
    this.module = module;
  }

  @Override
  public IAddressListView get() {
    // If provideView returns null, this throws a NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAddressListView> create(AddressListModule module) {
    return new AddressListModule_ProvideViewFactory(module);
  }
}
