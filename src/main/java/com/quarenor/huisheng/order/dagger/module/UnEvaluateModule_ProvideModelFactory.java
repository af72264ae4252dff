/*
 * Supplies an IUnEvaluateModel to Dagger: get() obtains a ServiceApi from serviceApiProvider,
 * gives it to UnEvaluateModule.provideModel and returns the result, storing nothing between calls.
 * The static create builds the factory from a module instance and the ServiceApi provider.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.mvp.model.interfaces.IUnEvaluateModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnEvaluateModule_ProvideModelFactory implements Factory<IUnEvaluateModel> {
  private final UnEvaluateModule module;

  private final Provider<ServiceApi> serviceApiProvider;

  public UnEvaluateModule_ProvideModelFactory(
      UnEvaluateModule module, Provider<ServiceApi> serviceApiProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public IUnEvaluateModel get() {
    // A null model from the module is rejected here with a NullPointerException bearing the
    // message below.
    return Preconditions.checkNotNull(
        module.provideModel(serviceApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUnEvaluateModel> create(
      UnEvaluateModule module, Provider<ServiceApi> serviceApiProvider) {
    return new UnEvaluateModule_ProvideModelFactory(module, serviceApiProvider);
  }
}
