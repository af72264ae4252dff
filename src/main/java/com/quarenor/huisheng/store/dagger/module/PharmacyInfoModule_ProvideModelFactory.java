/*
 * Produces an IPharmacyInfoModel by asking the PharmacyInfoModule for one and handing it a
 * ServiceApi fetched from the given provider. Nothing is cached: each get repeats both calls.
 */
package com.quarenor.huisheng.store.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.store.mvp.model.interfaces.IPharmacyInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PharmacyInfoModule_ProvideModelFactory implements Factory<IPharmacyInfoModel> {
  private final PharmacyInfoModule module;

  private final Provider<ServiceApi> serviceApiProvider;

  public PharmacyInfoModule_ProvideModelFactory(PharmacyInfoModule module,
      Provider<ServiceApi> serviceApiProvider) {  
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public IPharmacyInfoModel get() {  
    // The ServiceApi is fetched on every call. A null model throws a NullPointerException with the
    // message.
    return Preconditions.checkNotNull(
        module.provideModel(serviceApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only constructs the factory, so wiring code can build it without calling the constructor.
   */
  public static Factory<IPharmacyInfoModel> create(PharmacyInfoModule module,
      Provider<ServiceApi> serviceApiProvider) {  
    return new PharmacyInfoModule_ProvideModelFactory(module, serviceApiProvider);
  }
}
