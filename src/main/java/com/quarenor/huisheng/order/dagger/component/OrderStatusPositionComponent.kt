/*
 * Activity-scoped Dagger component for OrderStatusPositionActivity. It uses BaseAppComponent's
 * exposed bindings together with OrderStatusPositionModule, which the generated builder needs as a
 * constructed instance.
 */
package com.quarenor.huisheng.order.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.order.dagger.module.OrderStatusPositionModule
import com.quarenor.huisheng.order.ui.activity.OrderStatusPositionActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(BaseAppComponent::class), modules = arrayOf(OrderStatusPositionModule::class))
interface OrderStatusPositionComponent {

    fun inject(activity: OrderStatusPositionActivity)
}
