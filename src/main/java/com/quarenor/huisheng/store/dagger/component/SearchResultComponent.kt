/*
 * Declares the activity-scoped Dagger graph for SearchResultActivity, joining SearchResultModule
 * with BaseAppComponent; both must be given to the generated builder.
 */
package com.quarenor.huisheng.store.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.store.dagger.module.SearchResultModule
import com.quarenor.huisheng.store.ui.activity.SearchResultActivity

import dagger.Component

@ActivityScope
@Component(dependencies = [BaseAppComponent::class], modules = [SearchResultModule::class])
interface SearchResultComponent {
    fun inject(activity: SearchResultActivity)
}
