/*
 * Fragment-scoped Dagger component for EvaluateFragment. It combines BaseAppComponent's exposed
 * bindings with EvaluateModule, whose instance must be supplied to the generated builder.
 */
package com.quarenor.huisheng.order.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.FragmentScope
import com.quarenor.huisheng.order.dagger.module.EvaluateModule
import com.quarenor.huisheng.order.ui.fragment.EvaluateFragment
import dagger.Component

@FragmentScope
@Component(dependencies = arrayOf(BaseAppComponent::class), modules = arrayOf(EvaluateModule::class))
interface EvaluateComponent {

    fun inject(fragment: EvaluateFragment)
}
