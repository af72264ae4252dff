/*
 * Supplies an ICommitOrderModel by passing a ServiceApi from the held provider into
 * CommitOrderModule.provideModel. A component obtains this factory through create and calls get
 * when the model is needed.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.mvp.model.interfaces.ICommitOrderModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommitOrderModule_ProvideModelFactory
    implements Factory<ICommitOrderModel> {
  private final CommitOrderModule module;

  private final Provider<ServiceApi> serviceApiProvider;

  public CommitOrderModule_ProvideModelFactory(
      CommitOrderModule module, Provider<ServiceApi> serviceApiProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public ICommitOrderModel get() {
    // No caching happens here, so each call fetches ServiceApi and calls the module anew. A null
    // result throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideModel(serviceApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICommitOrderModel> create(
      CommitOrderModule module, Provider<ServiceApi> serviceApiProvider) {
    return new CommitOrderModule_ProvideModelFactory(module, serviceApiProvider);
  }
}
