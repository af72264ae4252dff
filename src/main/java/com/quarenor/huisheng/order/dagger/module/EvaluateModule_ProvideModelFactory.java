/*
 * Supplies an IEvaluateModel by passing a ServiceApi from the held provider into
 * EvaluateModule.provideModel. The static create method is how a component adds this factory to
 * its provider chain.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.mvp.model.interfaces.IEvaluateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EvaluateModule_ProvideModelFactory
    implements Factory<IEvaluateModel> {
  private final EvaluateModule module;

  private final Provider<ServiceApi> serviceApiProvider;

  public EvaluateModule_ProvideModelFactory(
      EvaluateModule module, Provider<ServiceApi> serviceApiProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public IEvaluateModel get() {
    // Nothing is cached here, so every get asks for ServiceApi and calls the module again. A null
    // model throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModel(serviceApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IEvaluateModel> create(
      EvaluateModule module, Provider<ServiceApi> serviceApiProvider) {
    return new EvaluateModule_ProvideModelFactory(module, serviceApiProvider);
  }
}
