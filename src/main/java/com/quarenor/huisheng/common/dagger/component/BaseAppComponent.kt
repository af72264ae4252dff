/*
 * Dagger component under ApplicationScope that exposes app-wide objects bound in BaseAppModule.
 * Dagger generates the implementation, and each method returns that module's binding for its type.
 * BaseFragment reads loginManager() from it through ComponentHolder.
 */
package com.quarenor.huisheng.common.dagger.component

import android.content.Context

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.JsonParser
import com.quarenor.huisheng.common.dagger.module.BaseAppModule
import com.quarenor.huisheng.common.dagger.scope.ApplicationScope
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.login.LoginManager

import dagger.Component

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

@ApplicationScope
@Component(modules = [BaseAppModule::class])
interface BaseAppComponent {
    fun loginManager(): LoginManager

    fun applicationContext(): Context

    fun serviceApi(): ServiceApi

    fun okHttpClient(): OkHttpClient

    fun localBroadcastManager(): LocalBroadcastManager

    fun defaultEventBus(): EventBus

    fun jsonParser(): JsonParser
}
