/*
 * Adapts BaseAppModule.provideDefaultEventBus to Dagger's Factory interface. Each get() calls the
 * module method again and throws if it returns null; caching is left to the DoubleCheck wrapper
 * that the component puts around this factory.
 */
package com.quarenor.huisheng.common.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

public final class BaseAppModule_ProvideDefaultEventBusFactory implements Factory<EventBus> {
    private final BaseAppModule module;

    public BaseAppModule_ProvideDefaultEventBusFactory(BaseAppModule module) {
        this.module = module;
    }

    @Override
    public EventBus get() {
        return Preconditions.checkNotNull(
                module.provideDefaultEventBus(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventBus> create(BaseAppModule module) {
        return new BaseAppModule_ProvideDefaultEventBusFactory(module);
    }
}
