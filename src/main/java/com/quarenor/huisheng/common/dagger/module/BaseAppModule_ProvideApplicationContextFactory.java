/*
 * Hands out the application Context from a BaseAppModule: get asks the module again on each call
 * and never returns null.
 */
package com.quarenor.huisheng.common.dagger.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseAppModule_ProvideApplicationContextFactory implements Factory<Context> {
    private final BaseAppModule module;

    public BaseAppModule_ProvideApplicationContextFactory(BaseAppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // A null from provideApplicationContext makes checkNotNull throw a NullPointerException
        // carrying this message instead of passing null on.
        return Preconditions.checkNotNull(
                module.provideApplicationContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(BaseAppModule module) {
        return new BaseAppModule_ProvideApplicationContextFactory(module);
    }
}
