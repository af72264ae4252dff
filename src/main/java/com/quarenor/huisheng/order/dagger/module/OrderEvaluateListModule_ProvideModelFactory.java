/*
 * Supplies an IOrderEvaluateListModel by handing a ServiceApi from the stored provider to
 * OrderEvaluateListModule.provideModel and rejecting null. The factory stores its two inputs and
 * does no work until get is called.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.mvp.model.interfaces.IOrderEvaluateListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderEvaluateListModule_ProvideModelFactory
    implements Factory<IOrderEvaluateListModel> {
  private final OrderEvaluateListModule module;

  private final Provider<ServiceApi> serviceApiProvider;

  public OrderEvaluateListModule_ProvideModelFactory(
      OrderEvaluateListModule module, Provider<ServiceApi> serviceApiProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public IOrderEvaluateListModel get() {
    // Each call fetches a ServiceApi and invokes the module anew, with no caching at this level. A
    // null return raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideModel(serviceApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IOrderEvaluateListModel> create(
      OrderEvaluateListModule module, Provider<ServiceApi> serviceApiProvider) {
    // Arguments are not checked for null here, so a missing module or provider surfaces only
    // inside get.
    return new OrderEvaluateListModule_ProvideModelFactory(
        module, serviceApiProvider);
  }
}
