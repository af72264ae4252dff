/*
 * Activity-scoped Dagger component that injects a RegisterActivity from RegisterModule's
 * providers. The ServiceApi the module needs can only come from the BaseAppComponent it depends
 * on.
 */
package com.quarenor.huisheng.user.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.user.dagger.module.RegisterModule
import com.quarenor.huisheng.user.ui.activity.RegisterActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(BaseAppComponent::class), modules = arrayOf(RegisterModule::class))
interface RegisterComponent {

    fun inject(activity: RegisterActivity)
}
