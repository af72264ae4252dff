/*
 * Activity-scoped Dagger component for OrderIconActivity. It joins BaseAppComponent's exposed
 * bindings with OrderIconModule, whose instance has to be passed to the generated builder.
 */
package com.quarenor.huisheng.order.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.order.dagger.module.OrderIconModule
import com.quarenor.huisheng.order.ui.activity.OrderIconActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(BaseAppComponent::class), modules = arrayOf(OrderIconModule::class))
interface OrderIconComponent {

    fun inject(activity: OrderIconActivity)
}
