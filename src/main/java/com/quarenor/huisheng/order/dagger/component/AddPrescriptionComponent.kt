/*
 * Activity-scoped Dagger component for AddPrescriptionActivity. It draws on BaseAppComponent's
 * exposed bindings plus AddPrescriptionModule, which the generated builder needs as a constructed
 * instance.
 */
package com.quarenor.huisheng.order.dagger.component

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent
import com.quarenor.huisheng.common.dagger.scope.ActivityScope
import com.quarenor.huisheng.order.dagger.module.AddPrescriptionModule
import com.quarenor.huisheng.order.ui.activity.AddPrescriptionActivity
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(BaseAppComponent::class), modules = arrayOf(AddPrescriptionModule::class))
interface AddPrescriptionComponent {

    fun inject(activity: AddPrescriptionActivity)
}
