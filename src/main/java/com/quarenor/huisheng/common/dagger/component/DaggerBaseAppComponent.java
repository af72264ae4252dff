/*
 * Builds a component that lazily hands out app-wide objects: the application context, login
 * manager, service API, default event bus, JSON parser, local broadcast manager and HTTP client.
 * Callers must set a BaseAppModule on the Builder and then call build(). The constructor creates
 * one provider per object, each wrapped in DoubleCheck, so a module method runs at most once and
 * later calls return the same instance. The service API and local broadcast manager are built from
 * the context provider, so they receive the same cached Context.
 */
package com.quarenor.huisheng.common.dagger.component;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonParser;
import com.quarenor.huisheng.common.dagger.module.BaseAppModule;
import com.quarenor.huisheng.common.dagger.module.BaseAppModule_ProvideApplicationContextFactory;
import com.quarenor.huisheng.common.dagger.module.BaseAppModule_ProvideDefaultEventBusFactory;
import com.quarenor.huisheng.common.dagger.module.BaseAppModule_ProvideJsonParserFactory;
import com.quarenor.huisheng.common.dagger.module.BaseAppModule_ProvideLocalBroadcastManagerFactory;
import com.quarenor.huisheng.common.dagger.module.BaseAppModule_ProvideLoginManagerFactory;
import com.quarenor.huisheng.common.dagger.module.BaseAppModule_ProvideOkHttpClientFactory;
import com.quarenor.huisheng.common.dagger.module.BaseAppModule_ProvideServiceApiFactory;
import com.quarenor.huisheng.common.http.ServiceApi;
import com.quarenor.huisheng.common.login.LoginManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class DaggerBaseAppComponent implements BaseAppComponent {
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<EventBus> provideDefaultEventBusProvider;

    private Provider<LocalBroadcastManager> provideLocalBroadcastManagerProvider;

    private Provider<LoginManager> provideLoginManagerProvider;

    private Provider<Context> provideApplicationContextProvider;

    private Provider<ServiceApi> provideServiceApiProvider;

    private Provider<JsonParser> provideJsonParserProvider;

    private DaggerBaseAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the context provider is assigned first because the service API and broadcast
     * manager factories store the field's value when created, and before assignment that field is
     * null.
     */
    private void initialize(final Builder builder) {
        this.provideApplicationContextProvider = DoubleCheck.provider(BaseAppModule_ProvideApplicationContextFactory.create(builder.baseAppModule));
        this.provideLoginManagerProvider = DoubleCheck.provider(BaseAppModule_ProvideLoginManagerFactory.create(builder.baseAppModule));
        // Gets the cached context provider, so the ServiceApi is built with the same Context that
        // applicationContext() returns.
        this.provideServiceApiProvider = DoubleCheck.provider(BaseAppModule_ProvideServiceApiFactory.create(builder.baseAppModule, this.provideApplicationContextProvider));
        this.provideDefaultEventBusProvider = DoubleCheck.provider(BaseAppModule_ProvideDefaultEventBusFactory.create(builder.baseAppModule));
        this.provideJsonParserProvider = DoubleCheck.provider(BaseAppModule_ProvideJsonParserFactory.create(builder.baseAppModule));
        this.provideLocalBroadcastManagerProvider = DoubleCheck.provider(BaseAppModule_ProvideLocalBroadcastManagerFactory.create(builder.baseAppModule, this.provideApplicationContextProvider));
        this.provideOkHttpClientProvider = DoubleCheck.provider(BaseAppModule_ProvideOkHttpClientFactory.create(builder.baseAppModule));
    }

    @Override
    public Context applicationContext() {
        // The first call runs the module method; every later call returns that first result.
        return provideApplicationContextProvider.get();
    }

    @Override
    public LoginManager loginManager() {
        return provideLoginManagerProvider.get();
    }

    @Override
    public ServiceApi serviceApi() {
        return provideServiceApiProvider.get();
    }

    @Override
    public EventBus defaultEventBus() {
        return provideDefaultEventBusProvider.get();
    }

    @Override
    public JsonParser jsonParser() {
        return provideJsonParserProvider.get();
    }

    @Override
    public LocalBroadcastManager localBroadcastManager() {
        return provideLocalBroadcastManagerProvider.get();
    }

    @Override
    public OkHttpClient okHttpClient() {
        return provideOkHttpClientProvider.get();
    }

    /**
     * Has a private constructor, so it can only be obtained through builder().
     */
    public static final class Builder {
        private BaseAppModule baseAppModule;

        private Builder() {
        }

        public BaseAppComponent build() {
            // A missing module is reported only here, with an IllegalStateException naming the
            // module class.
            if (baseAppModule == null) {
                throw new IllegalStateException(BaseAppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerBaseAppComponent(this);
        }

        public Builder baseAppModule(BaseAppModule baseAppModule) {
            // A null module is rejected at once by checkNotNull, not later in build().
            this.baseAppModule = Preconditions.checkNotNull(baseAppModule);
            return this;
        }
    }
}
