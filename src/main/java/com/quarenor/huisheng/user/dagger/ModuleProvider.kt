/*
 * Holds one lazily created shared instance; provideRegisterModule wraps the register view it is
 * given in a new RegisterModule on every call.
 */
package com.quarenor.huisheng.user.dagger

import com.quarenor.huisheng.user.dagger.module.RegisterModule
import com.quarenor.huisheng.user.mvp.view.IRegisterView

class ModuleProvider {

    fun provideRegisterModule(registerView: IRegisterView): RegisterModule {
        return RegisterModule(registerView)
    }

    companion object {
        private val provider by lazy { ModuleProvider() }

        fun getInstance(): ModuleProvider {
            return provider
        }
    }
}
