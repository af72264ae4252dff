/*
 * Supplies an IAddressListModel by giving AddressListModule.provideModel a ServiceApi taken from
 * the stored provider. The static create method builds the factory that a component places in its
 * provider chain.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddressListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressListModule_ProvideModelFactory
    implements Factory<IAddressListModel> {
  private final AddressListModule module;

  private final Provider<ServiceApi> serviceApiProvider;

  public AddressListModule_ProvideModelFactory(
      AddressListModule module, Provider<ServiceApi> serviceApiProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public IAddressListModel get() {
    // Each get asks the ServiceApi provider and the module again, and nothing is cached here. A
    // null model raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(serviceApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAddressListModel> create(
      AddressListModule module, Provider<ServiceApi> serviceApiProvider) {
    return new AddressListModule_ProvideModelFactory(module, serviceApiProvider);
  }
}
