/*
 * Declares the activity-scoped Dagger graph for OptimizationActivity, joining OptimizationModule
 * with BaseAppComponent; both must be given to the generated builder.
 */
package com.quarenor.huisheng.store.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.store.dagger.module.OptimizationModule
import com.quarenor.huisheng.store.ui.activity.OptimizationActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [BaseAppComponent::class], modules = [OptimizationModule::class])
interface OptimizationComponent {
    fun inject(activity: OptimizationActivity)
}
