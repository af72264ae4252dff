/*
 * Exposes the activity's default ViewModel factory as a Function0, so each call reads the factory
 * from the activity at that moment.
 */
package com.quarenor.huisheng.inquiry.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Supplies the default [ViewModelProvider.Factory] of [activity]. */
class OrderDetailActivityDefaultViewModelFactory(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}
