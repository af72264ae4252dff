/*
 * Adapts BaseAppModule.provideLoginManager to Dagger's Factory interface. A null result is turned
 * into an exception, and each get() calls the module again unless a DoubleCheck wrapper caches it,
 * as the component does.
 */
package com.quarenor.huisheng.common.dagger.module;

import com.quarenor.huisheng.common.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseAppModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
    private final BaseAppModule module;

    public BaseAppModule_ProvideLoginManagerFactory(BaseAppModule module) {
        this.module = module;
    }

    @Override
    public LoginManager get() {
        return Preconditions.checkNotNull(
                module.provideLoginManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LoginManager> create(BaseAppModule module) {
        return new BaseAppModule_ProvideLoginManagerFactory(module);
    }
}
