/*
 * Produces an IPharmacyPageModel by asking the PharmacyPageModule for one and handing it a
 * ServiceApi fetched from the given provider. Nothing is cached: each get repeats both calls.
 */
package com.quarenor.huisheng.store.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.store.mvp.model.interfaces.IPharmacyPageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PharmacyPageModule_ProvideModelFactory implements Factory<IPharmacyPageModel> {
  private final PharmacyPageModule module;

  private final Provider<ServiceApi> serviceApiProvider;

  public PharmacyPageModule_ProvideModelFactory(PharmacyPageModule module,
      Provider<ServiceApi> serviceApiProvider) {  
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public IPharmacyPageModel get() {  
    // The ServiceApi is fetched on every call. A null model throws a NullPointerException with the
    // message.
    return Preconditions.checkNotNull(
        module.provideModel(serviceApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only constructs the factory, so wiring code can build it without calling the constructor.
   */
  public static Factory<IPharmacyPageModel> create(PharmacyPageModule module,
      Provider<ServiceApi> serviceApiProvider) {  
    return new PharmacyPageModule_ProvideModelFactory(module, serviceApiProvider);
  }
}
