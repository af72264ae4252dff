/*
 * Activity-scoped Dagger component for OrderEvaluateListActivity. It draws on BaseAppComponent's
 * exposed bindings plus OrderEvaluateListModule, an instance of which must be given to the
 * generated builder.
 */
package com.quarenor.huisheng.order.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.order.dagger.module.OrderEvaluateListModule
import com.quarenor.huisheng.order.ui.activity.OrderEvaluateListActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(BaseAppComponent::class), modules = arrayOf(OrderEvaluateListModule::class))
interface OrderEvaluateListComponent {

    fun inject(activity: OrderEvaluateListActivity)
}
