/*
 * Hands out the OkHttpClient from a BaseAppModule: each get calls the module again and never
 * returns null.
 */
package com.quarenor.huisheng.common.dagger.module;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseAppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final BaseAppModule module;

    public BaseAppModule_ProvideOkHttpClientFactory(BaseAppModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        // A null from provideOkHttpClient makes checkNotNull throw a NullPointerException with
        // this message, so callers never receive null.
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(BaseAppModule module) {
        return new BaseAppModule_ProvideOkHttpClientFactory(module);
    }
}
