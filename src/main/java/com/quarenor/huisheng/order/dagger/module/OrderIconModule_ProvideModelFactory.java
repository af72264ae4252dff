/*
 * Supplies an IOrderIconModel to Dagger: each get() takes a ServiceApi from serviceApiProvider,
 * passes it to OrderIconModule.provideModel and returns that result, caching nothing itself. The
 * static create builds the factory from a module instance and a ServiceApi provider.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderIconModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderIconModule_ProvideModelFactory implements Factory<IOrderIconModel> {
  private final OrderIconModule module;

  private final Provider<ServiceApi> serviceApiProvider;

  public OrderIconModule_ProvideModelFactory(
      OrderIconModule module, Provider<ServiceApi> serviceApiProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public IOrderIconModel get() {
    // A null from provideModel is turned into a NullPointerException with the message below, so
    // the failure appears here and never reaches a consumer.
    return Preconditions.checkNotNull(
        module.provideModel(serviceApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrderIconModel> create(
      OrderIconModule module, Provider<ServiceApi> serviceApiProvider) {
    return new OrderIconModule_ProvideModelFactory(module, serviceApiProvider);
  }
}
