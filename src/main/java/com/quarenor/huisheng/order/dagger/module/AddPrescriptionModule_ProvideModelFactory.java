/*
 * Supplies an IAddPrescriptionModel by passing a ServiceApi from the held provider into
 * AddPrescriptionModule.provideModel and rejecting a null result. The factory stores its two
 * inputs and does no other work until get is called.
 */
package com.quarenor.huisheng.order.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.order.mvp.model.interfaces.IAddPrescriptionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddPrescriptionModule_ProvideModelFactory
    implements Factory<IAddPrescriptionModel> {
  private final AddPrescriptionModule module;

  private final Provider<ServiceApi> serviceApiProvider;

  public AddPrescriptionModule_ProvideModelFactory(
      AddPrescriptionModule module, Provider<ServiceApi> serviceApiProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public IAddPrescriptionModel get() {
    // A fresh ServiceApi request and module call happen on every get, and nothing is cached here.
    // If provideModel returns null, a NullPointerException carrying this message is thrown.
    return Preconditions.checkNotNull(
        module.provideModel(serviceApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAddPrescriptionModel> create(
      AddPrescriptionModule module, Provider<ServiceApi> serviceApiProvider) {
    // Neither create nor the constructor checks for null, so a missing module or provider only
    // surfaces when get runs.
    return new AddPrescriptionModule_ProvideModelFactory(
        module, serviceApiProvider);
  }
}
