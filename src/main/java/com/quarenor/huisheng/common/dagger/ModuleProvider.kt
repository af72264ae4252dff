/*
 * Lazily created shared factory that builds a BaseAppModule for the given Application; getInstance
 * exposes that same instance to Java callers.
 */
package com.quarenor.huisheng.common.dagger

import android.app.Application

import com.quarenor.huisheng.common.dagger.module.BaseAppModule

class ModuleProvider {

    fun provideAppModule(application: Application): BaseAppModule {
        return BaseAppModule(application)
    }

    companion object {
        @get:JvmName("instance")
        val instance by lazy { ModuleProvider() }

        @JvmStatic
        fun getInstance(): ModuleProvider = instance
    }
}
