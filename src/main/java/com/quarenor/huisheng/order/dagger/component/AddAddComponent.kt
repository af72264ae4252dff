/*
 * Activity-scoped Dagger component for AddAddressActivity. It combines the bindings
 * BaseAppComponent exposes with AddAddressModule, whose instance must be given to the generated
 * builder.
 */
package com.quarenor.huisheng.order.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.order.dagger.module.AddAddressModule
import com.quarenor.huisheng.order.ui.activity.AddAddressActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(BaseAppComponent::class), modules = arrayOf(AddAddressModule::class))
interface AddAddComponent {

    fun inject(activity: AddAddressActivity)
}
