/*
 * Provides application-wide objects to a Dagger graph: the Application as a Context, login and
 * HTTP service objects, the default EventBus, a Gson JsonParser, a LocalBroadcastManager and an
 * OkHttpClient. Each provider is marked @ApplicationScope, so a component of that scope creates
 * each object once and then reuses it.
 */
package com.quarenor.huisheng.common.dagger.module

import android.app.Application
import android.content.Context

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.JsonParser
import com.quarenor.huisheng.common.dagger.scope.ApplicationScope
import com.quarenor.huisheng.common.http.HttpMananger
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.login.LoginManager

import dagger.Module
import dagger.Provides

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

@Module
class BaseAppModule(mApplication: Application) {
    private val mApplication: Application = mApplication

    @ApplicationScope
    @Provides
    fun provideApplicationContext(): Context {
        return mApplication
    }

    @ApplicationScope
    @Provides
    fun provideLoginManager(): LoginManager {
        return LoginManager.getInstance()!!
    }

    @ApplicationScope
    @Provides
    fun provideServiceApi(application: Context): ServiceApi {
        // A null from getInstance makes !! throw, so building the graph fails instead of holding
        // null.
        return HttpMananger.getInstance(application)!!.create(ServiceApi::class.java)
    }

    @ApplicationScope
    @Provides
    fun provideDefaultEventBus(): EventBus {
        return EventBus.getDefault()
    }

    @ApplicationScope
    @Provides
    fun provideJsonParser(): JsonParser {
        return JsonParser()
    }

    @ApplicationScope
    @Provides
    fun provideLocalBroadcastManager(context: Context?): LocalBroadcastManager {
        // Dagger passes in the Application from provideApplicationContext, so the manager is not
        // bound to any Activity.
        return LocalBroadcastManager.getInstance(context!!)
    }

    @ApplicationScope
    @Provides
    fun provideOkHttpClient(): OkHttpClient {
        // Uses the builder defaults, with no interceptors added.
        return OkHttpClient.Builder().build()
    }

}
