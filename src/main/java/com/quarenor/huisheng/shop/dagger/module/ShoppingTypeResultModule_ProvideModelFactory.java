/*
 * Dagger factory that produces an IShoppingTypeResultModel by calling the module's provideModel
 * with a ServiceApi drawn from the given provider. It holds no cache itself, so the DoubleCheck
 * wrapper in the component decides how often it runs.
 */
package com.quarenor.huisheng.shop.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.shop.mvp.model.interfaces.IShoppingTypeResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShoppingTypeResultModule_ProvideModelFactory
    implements Factory<IShoppingTypeResultModel> {
  private final ShoppingTypeResultModule module;

  private final Provider<ServiceApi> serviceApiProvider;

  public ShoppingTypeResultModule_ProvideModelFactory(
      ShoppingTypeResultModule module, Provider<ServiceApi> serviceApiProvider) {
    this.module = module;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public IShoppingTypeResultModel get() {
    // Each get fetches the ServiceApi first and turns a null model into a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provideModel(serviceApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IShoppingTypeResultModel> create(
      ShoppingTypeResultModule module, Provider<ServiceApi> serviceApiProvider) {
    return new ShoppingTypeResultModule_ProvideModelFactory(module, serviceApiProvider);
  }
}
