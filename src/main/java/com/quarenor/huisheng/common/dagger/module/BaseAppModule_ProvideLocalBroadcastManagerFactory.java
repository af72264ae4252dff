/*
 * Produces a LocalBroadcastManager by calling BaseAppModule.provideLocalBroadcastManager with a
 * Context taken from the injected provider. A null result makes checkNotNull throw with the
 * message shown.
 */
package com.quarenor.huisheng.common.dagger.module;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseAppModule_ProvideLocalBroadcastManagerFactory implements Factory<LocalBroadcastManager> {
    private final BaseAppModule module;

    private final Provider<Context> contextProvider;

    public BaseAppModule_ProvideLocalBroadcastManagerFactory(BaseAppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocalBroadcastManager get() {
        // The Context is pulled from its provider on every get(), before the module method runs;
        // with the component's cached provider it is the same Context each time.
        return Preconditions.checkNotNull(
                module.provideLocalBroadcastManager(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocalBroadcastManager> create(BaseAppModule module, Provider<Context> contextProvider) {
        return new BaseAppModule_ProvideLocalBroadcastManagerFactory(module, contextProvider);
    }
}
