/*
 * Base ViewModel that keeps the Application as mContext, so subclasses get a context that lives as
 * long as the process.
 */
package com.quarenor.huisheng.common.mvvm

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    protected val mContext: Context = application
}
