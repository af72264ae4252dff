/*
 * Builds the ServiceApi by passing a Context from the injected provider to
 * BaseAppModule.provideServiceApi. If the module returns null, checkNotNull throws.
 */
package com.quarenor.huisheng.common.dagger.module;

import android.content.Context;

import com.quarenor.huisheng.common.http.ServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAppModule_ProvideServiceApiFactory implements Factory<ServiceApi> {
    private final BaseAppModule module;

    /**
     * Named for the application but typed as Context; the component passes its application-context
     * provider here.
     */
    private final Provider<Context> applicationProvider;

    public BaseAppModule_ProvideServiceApiFactory(BaseAppModule module, Provider<Context> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ServiceApi get() {
        // The provider is queried on each get(), so this factory alone does not cache either the
        // Context or the ServiceApi.
        return Preconditions.checkNotNull(
                module.provideServiceApi(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ServiceApi> create(BaseAppModule module, Provider<Context> applicationProvider) {
        return new BaseAppModule_ProvideServiceApiFactory(module, applicationProvider);
    }
}
