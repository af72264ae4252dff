/*
 * Supplies an IAddAddressModel by passing a ServiceApi from the held provider into
 * AddAddressModule.provideModel. The static create method is how a component wires it into its
 * provider chain.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddAddressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddAddressModule_ProvideModelFactory
    implements Factory<IAddAddressModel> {
  private final AddAddressModule module;

  private final Provider<ServiceApi> serviceApiProvider;

  public AddAddressModule_ProvideModelFactory(
      AddAddressModule module, Provider<ServiceApi> serviceApiProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public IAddAddressModel get() {
    // Every call asks the ServiceApi provider again and goes back to the module; any caching comes
    // from a wrapper such as DoubleCheck. A null model throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideModel(serviceApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAddAddressModel> create(
      AddAddressModule module, Provider<ServiceApi> serviceApiProvider) {
    return new AddAddressModule_ProvideModelFactory(module, serviceApiProvider);
  }
}
