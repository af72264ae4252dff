/*
 * Process-wide holder for the app component; assign it before any read, or the lateinit access
 * throws.
 */
package com.quarenor.huisheng.common.dagger.component.holder

import com.quarenor.huisheng.common.dagger.component.BaseAppComponent

object ComponentHolder {

    @get:JvmName("appComponent")
    lateinit var appComponent: BaseAppComponent

    @JvmStatic
    fun getAppComponent(): BaseAppComponent = appComponent
}
