/*
 * Activity-scoped Dagger component for CommitShoppingOrderActivity. It builds on
 * BaseAppComponent's exposed bindings and CommitShoppingOrderModule, which must be passed to the
 * generated builder as an instance.
 */
package com.quarenor.huisheng.order.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.order.dagger.module.CommitShoppingOrderModule
import com.quarenor.huisheng.order.ui.activity.CommitShoppingOrderActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(BaseAppComponent::class), modules = arrayOf(CommitShoppingOrderModule::class))
interface CommitShoppingOrderComponent {

    fun inject(activity: CommitShoppingOrderActivity)
}
