/*
 * Fragment-scoped Dagger component for UnEvaluateFragment. It builds on BaseAppComponent's exposed
 * bindings and UnEvaluateModule, whose instance must be handed to the generated builder.
 */
package com.quarenor.huisheng.order.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.FragmentScope
import com.quarenor.huisheng.order.dagger.module.UnEvaluateModule
import com.quarenor.huisheng.order.ui.fragment.UnEvaluateFragment
import dagger.Component

@FragmentScope
@Component(dependencies = arrayOf(BaseAppComponent::class), modules = arrayOf(UnEvaluateModule::class))
interface UnEvaluateComponent {

    fun inject(fragment: UnEvaluateFragment)
}
