/*
 * Provides one shared transformer that subscribes on the io scheduler and delivers results on the
 * Android main thread.
 */
package com.quarenor.huisheng.common.http

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object RxHelper {
    private val schedulersTransformer : ObservableTransformer<Any,Any> = ObservableTransformer {
        upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        // One instance serves every T, since the transformer only switches schedulers and never
        // touches the items.
        return schedulersTransformer as ObservableTransformer<T, T>
    }
}
