/*
 * Exposes the activity's ViewModelStore as a Function0, reading it from the activity on each call.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/** Supplies the [ViewModelStore] of [activity]. */
class OrderDetailActivityViewModelStore(private val activity: ComponentActivity): Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore =  activity.viewModelStore

}
