/*
 * Dagger component for the shopping-type result screen, joining ShoppingTypeResultModule with
 * BaseAppComponent's exposed bindings.
 */
package com.quarenor.huisheng.shop.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.shop.dagger.module.ShoppingTypeResultModule
import com.quarenor.huisheng.shop.ui.activity.ShoppingTypeResultActivity

import dagger.Component

/**
 * ServiceApi, which the module needs but does not provide, has to come from the dependency.
 */
@ActivityScope
@Component(
        modules = [ShoppingTypeResultModule::class],
        dependencies = [BaseAppComponent::class])
interface ShoppingTypeResultComponent {

    fun inject(shoppingTypeResultActivity: ShoppingTypeResultActivity)
}
