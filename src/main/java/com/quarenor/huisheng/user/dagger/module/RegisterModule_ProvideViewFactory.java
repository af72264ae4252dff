/*
 * Dagger factory that supplies the IRegisterView by calling RegisterModule.provideView on each
 * get. Because that provider is not marked @Nullable, a null result makes
 * Preconditions.checkNotNull throw instead of being returned.
 */
package com.quarenor.huisheng.user.dagger.module;

import com.quarenor.huisheng.user.mvp.view.IRegisterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideViewFactory implements Factory<IRegisterView> {
    private final RegisterModule module;

    public RegisterModule_ProvideViewFactory(RegisterModule module) {
        this.module = module;
    }

    @Override
    public IRegisterView get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRegisterView> create(RegisterModule module) {
        return new RegisterModule_ProvideViewFactory(module);
    }
}
