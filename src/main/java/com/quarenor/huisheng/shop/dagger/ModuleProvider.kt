/*
 * A lazily created single holder that builds Dagger module instances from runtime objects: the
 * screen's view for the shopping-type result module, or the Application for the app-wide module.
 */
package com.quarenor.huisheng.shop.dagger

import android.app.Application

import com.quarenor.huisheng.common.dagger.module.BaseAppModule
import com.quarenor.huisheng.shop.dagger.module.ShoppingTypeResultModule
import com.quarenor.huisheng.shop.mvp.view.IShoppingTypeResultView

class ModuleProvider {

    companion object {
        /**
         * JvmName renames the property getter so it does not clash on the JVM with getInstance()
         * below.
         */
        @get:JvmName("instanceValue")
        val instance: ModuleProvider by lazy { ModuleProvider() }

        fun getInstance(): ModuleProvider = instance
    }

    /**
     * Every call builds a new module, and nothing is cached.
     */
    fun provideShoppingTypeResultModule(
        shoppingTypeResultView: IShoppingTypeResultView
    )
            = ShoppingTypeResultModule(shoppingTypeResultView)

    fun provideAppModule(application: Application)
            = BaseAppModule(application)
}
