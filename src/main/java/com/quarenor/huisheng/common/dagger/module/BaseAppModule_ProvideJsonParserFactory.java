/*
 * Hands out a Gson JsonParser from a BaseAppModule: each get asks the module again, with no
 * caching here, and never returns null.
 */
package com.quarenor.huisheng.common.dagger.module;

import com.google.gson.JsonParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseAppModule_ProvideJsonParserFactory implements Factory<JsonParser> {
    private final BaseAppModule module;

    public BaseAppModule_ProvideJsonParserFactory(BaseAppModule module) {
        this.module = module;
    }

    @Override
    public JsonParser get() {
        // If provideJsonParser returns null, checkNotNull throws a NullPointerException with this
        // message rather than handing null to the caller.
        return Preconditions.checkNotNull(
                module.provideJsonParser(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<JsonParser> create(BaseAppModule module) {
        return new BaseAppModule_ProvideJsonParserFactory(module);
    }
}
