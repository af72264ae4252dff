/*
 * Supplies an IOrderStatusPositionModel to Dagger: each call to get() asks serviceApiProvider for
 * a ServiceApi, passes it to OrderStatusPositionModule.provideModel and returns the result without
 * caching it. The static create builds the factory from the module and a ServiceApi provider.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderStatusPositionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderStatusPositionModule_ProvideModelFactory
    implements Factory<IOrderStatusPositionModel> {
  private final OrderStatusPositionModule module;

  private final Provider<ServiceApi> serviceApiProvider;

  public OrderStatusPositionModule_ProvideModelFactory(
      OrderStatusPositionModule module, Provider<ServiceApi> serviceApiProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public IOrderStatusPositionModel get() {
    // If provideModel returns null, checkNotNull throws a NullPointerException with the message
    // below instead of handing null onward.
    return Preconditions.checkNotNull(
        module.provideModel(serviceApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrderStatusPositionModel> create(
      OrderStatusPositionModule module, Provider<ServiceApi> serviceApiProvider) {
    return new OrderStatusPositionModule_ProvideModelFactory(module, serviceApiProvider);
  }
}
