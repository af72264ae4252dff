/*
 * Supplies an ICommitShoppingOrderModel by handing a ServiceApi from the stored provider to
 * CommitShoppingOrderModule.provideModel and refusing null. The factory records its inputs and
 * does nothing further until get is called.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.mvp.model.interfaces.ICommitShoppingOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommitShoppingOrderModule_ProvideModelFactory
    implements Factory<ICommitShoppingOrderModel> {
  private final CommitShoppingOrderModule module;

  private final Provider<ServiceApi> serviceApiProvider;

  public CommitShoppingOrderModule_ProvideModelFactory(
      CommitShoppingOrderModule module, Provider<ServiceApi> serviceApiProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public ICommitShoppingOrderModel get() {
    // Each get re-queries the ServiceApi provider and the module, with no caching at this level. A
    // null model produces a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(serviceApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICommitShoppingOrderModel> create(
      CommitShoppingOrderModule module, Provider<ServiceApi> serviceApiProvider) {
    // Inputs are stored without null checks, so a null module or provider shows up only when get
    // is first called.
    return new CommitShoppingOrderModule_ProvideModelFactory(
        module, serviceApiProvider);
  }
}
