/*
 * Runs RxJava requests through RxHelper's schedulers. The lifecycle-bound overload disposes the
 * subscription with the view's lifecycle. Also builds OkHttp request bodies for multipart form
 * fields, JSON strings and single image uploads.
 */
package com.quarenor.huisheng.common.http

import androidx.collection.ArrayMap

import autodispose2.AutoDispose
import autodispose2.ObservableSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.quarenor.huisheng.common.mvp.IBaseView

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * @desc: 网络请求工具类方法
 *
 */
object HttpUtil {
    /**
     * delegate请求
     * @param observable
     * @param subscriber
     * @param <T>
    </T> */
    fun <T> execute(observable: Observable<T>, subscriber: Observer<T>, view: IBaseView) {
        // AutoDispose disposes at the lifecycle's matching end event, so results are not delivered
        // to a destroyed view.
        observable.compose(RxHelper.applySchedulers<T>())
                .to<ObservableSubscribeProxy<T>>(AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(subscriber)
    }

    /**
     * delegate请求
     * @param observable
     * @param subscriber
     * @param <T>
    </T> */
    fun <T> execute(observable: Observable<T>, subscriber: Observer<T>) {
        // Not bound to any lifecycle; it lasts until the stream ends or the observer disposes it.
        observable.compose(RxHelper.applySchedulers<T>()).subscribe(subscriber)
    }

    /**
     * 将参数map转来为MultiPart
     * @param requestDataMap
     * @return
     */
    fun generateRequestBody(requestDataMap: ArrayMap<String, String>): ArrayMap<String, RequestBody> {
        val resultData = ArrayMap<String, RequestBody>()
        // Every key is kept; a null value becomes an empty part rather than being dropped.
        for (key in requestDataMap.keys) {
            var value = requestDataMap[key]
            if (value == null) {
                value = ""
            }
            // Each field becomes its own multipart/form-data body, keyed by the field name.
            val body = value.toRequestBody("multipart/form-data".toMediaTypeOrNull());
            resultData.put(key, body)

        }
        return resultData
    }

    /**
     * 将 json 字符串转为 RequestBody
     * @param data
     * @return
     */
    fun toRequestBody(data: String): RequestBody {
        val mediaType: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull();
        // The string is encoded as UTF-8, matching the charset in the media type.
        return data.toRequestBody(mediaType);
    }

    /**
     * 将文件路径转为上传用的 MultipartBody.Part
     * @param data
     * @return
     */
    fun pushFile(data: String): MultipartBody.Part {
        // 随便命名即可
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        // asRequestBody reads the file only when the request is written, so a missing path fails
        // at send time, not here.
        val file = File(data)
        val requestFile: RequestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
        // The form field is always "file", with a timestamped ".jpg" name whatever the source file
        // is called.
        return MultipartBody.Part.createFormData("file", fileName, requestFile)
    }
}
