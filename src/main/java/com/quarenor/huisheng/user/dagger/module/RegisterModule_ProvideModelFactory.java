/*
 * Produces an IRegisterModel by passing a ServiceApi from its provider to
 * RegisterModule.provideModel. It caches nothing, so each get builds through the module again.
 * DaggerRegisterComponent wraps it in DoubleCheck to get a single instance.
 */
package com.quarenor.huisheng.user.dagger.module;

import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.user.mvp.model.interfaces.IRegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideModelFactory implements Factory<IRegisterModel> {
    private final RegisterModule module;

    private final Provider<ServiceApi> serviceApiProvider;

    public RegisterModule_ProvideModelFactory(
            RegisterModule module, Provider<ServiceApi> serviceApiProvider) {
        this.module = module;
        this.serviceApiProvider = serviceApiProvider;
    }

    @Override
    public IRegisterModel get() {
        // The ServiceApi is fetched on each call, and a null model from the module throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.provideModel(serviceApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * This static method does the same as the constructor. The component uses it when wiring
     * providers.
     */
    public static Factory<IRegisterModel> create(
            RegisterModule module, Provider<ServiceApi> serviceApiProvider) {
        return new RegisterModule_ProvideModelFactory(module, serviceApiProvider);
    }
}
