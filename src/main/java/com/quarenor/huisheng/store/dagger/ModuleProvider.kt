/*
 * Lazily created singleton that builds Dagger modules for the store screens and the application.
 * Each provide method wraps the given view or Application in a new module instance and keeps no
 * state of its own.
 */
package com.quarenor.huisheng.store.dagger

import android.app.Application
import com.quarenor.huisheng.common.dagger.module.BaseAppModule
import com.quarenor.huisheng.store.dagger.module.OptimizationModule
import com.quarenor.huisheng.store.dagger.module.PharmacyInfoModule
import com.quarenor.huisheng.store.dagger.module.PharmacyPageModule
import com.quarenor.huisheng.store.dagger.module.SearchResultModule
import com.quarenor.huisheng.store.mvp.view.IOptimizationView
import com.quarenor.huisheng.store.mvp.view.IPharmacyInfoView
import com.quarenor.huisheng.store.mvp.view.IPharmacyPageView
import com.quarenor.huisheng.store.mvp.view.ISearchResultView

class ModuleProvider {
    companion object {
        /**
         * Without the rename, the property getter would also compile to getInstance() and clash
         * with the function below on the JVM.
         */
        @get:JvmName("instanceValue")
        val instance by lazy { ModuleProvider() }

        fun getInstance(): ModuleProvider = instance
    }

    /**
     * Returns a new module on each call, so two calls with the same view give distinct modules.
     */
    fun provideSearchResultModule(view: ISearchResultView): SearchResultModule {
        return SearchResultModule(view)
    }

    fun providePharmacyPageModule(view: IPharmacyPageView): PharmacyPageModule {
        return PharmacyPageModule(view)
    }

    fun provideOptimizationModule(view: IOptimizationView): OptimizationModule {
        return OptimizationModule(view)
    }

    fun providePharmacyInfoModule(view: IPharmacyInfoView): PharmacyInfoModule {
        return PharmacyInfoModule(view)
    }

    fun provideAppModule(application: Application): BaseAppModule {
        return BaseAppModule(application)
    }
}
