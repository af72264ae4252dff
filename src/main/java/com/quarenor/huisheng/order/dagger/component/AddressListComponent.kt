/*
 * Activity-scoped Dagger component for AddressListActivity. It joins BaseAppComponent's exposed
 * bindings with AddressListModule, an instance of which must be handed to the generated builder.
 */
package com.quarenor.huisheng.order.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.order.dagger.module.AddressListModule
import com.quarenor.huisheng.order.ui.activity.AddressListActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(BaseAppComponent::class), modules = arrayOf(AddressListModule::class))
interface AddressListComponent {

    fun inject(activity: AddressListActivity)
}
