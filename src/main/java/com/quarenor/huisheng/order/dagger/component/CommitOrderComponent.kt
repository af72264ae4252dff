/*
 * Activity-scoped Dagger component for CommitOrderActivity. It uses BaseAppComponent's exposed
 * bindings together with CommitOrderModule, whose instance has to reach the generated builder.
 */
package com.quarenor.huisheng.order.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.order.dagger.module.CommitOrderModule
import com.quarenor.huisheng.order.ui.activity.CommitOrderActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(BaseAppComponent::class), modules = arrayOf(CommitOrderModule::class))
interface CommitOrderComponent {

    fun inject(activity: CommitOrderActivity)
}
