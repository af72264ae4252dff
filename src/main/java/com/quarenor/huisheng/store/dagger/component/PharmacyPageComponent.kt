/*
 * Declares the activity-scoped Dagger graph for PharmacyPageActivity, joining PharmacyPageModule
 * with BaseAppComponent; both must be given to the generated builder.
 */
package com.quarenor.huisheng.store.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.store.dagger.module.PharmacyPageModule
import com.quarenor.huisheng.store.ui.activity.PharmacyPageActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [BaseAppComponent::class], modules = [PharmacyPageModule::class])
interface PharmacyPageComponent {
    fun inject(activity: PharmacyPageActivity)
}
