/*
 * Declares the activity-scoped Dagger graph for PharmacyInfoActivity, joining PharmacyInfoModule
 * with BaseAppComponent; both must be given to the generated builder.
 */
package com.quarenor.huisheng.store.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.store.dagger.module.PharmacyInfoModule
import com.quarenor.huisheng.store.ui.activity.PharmacyInfoActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [BaseAppComponent::class], modules = [PharmacyInfoModule::class])
interface PharmacyInfoComponent {
    fun inject(activity: PharmacyInfoActivity)
}
