/*
 * LiveData that posts null when it is built, so its observers receive a null value.
 */
package com.quarenor.huisheng.inquiry.utils

import androidx.lifecycle.LiveData

/**
 * 值为null的LiveData
 */
class AbsentLiveData<T : Any?> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> {
            return AbsentLiveData()
        }
    }
}
