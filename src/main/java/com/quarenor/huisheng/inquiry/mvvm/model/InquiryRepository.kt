/*
 * Uploads an image and adds an inquiry, reporting each server reply as a String through a LiveData
 * passed in by the caller. The upload sends a file built by HttpUtil.pushFile, while the
 * add-inquiry call serializes its map to JSON. Both methods return the given LiveData immediately
 * and leave it untouched when the request fails.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class InquiryRepository {
    private val serviceApi: ServiceApi = ComponentHolder.getAppComponent().serviceApi()

    /**
     * The request string goes to HttpUtil.pushFile instead of being JSON-encoded, so it must be in
     * the form pushFile expects.
     */
    fun pushImg(
        request: String,
        chatsData: MutableLiveData<String>
    ): LiveData<String> {
        HttpUtil.execute(serviceApi.pushImg(HttpUtil.pushFile(request)),object : RxSubscriber<String>(){
            override fun OnSuccess(data: String?) {
                // The server's String reply is written into chatsData, which is also the object
                // returned below.
                chatsData.value = data
            }
            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<Any>()
            }
        })
        return chatsData
    }

    fun addInquiry(request: Map<String, String>, sudjectData: MutableLiveData<String>) : LiveData<String> {
        val gson = Gson()
        val str: String =gson.toJson(request)
        HttpUtil.execute(serviceApi.addInquiry(HttpUtil.toRequestBody(str)), object : RxSubscriber<String>() {
            override fun OnSuccess(data: String?) {
                sudjectData.value = data
            }

            // On failure the server's message is shown as a toast, and sudjectData keeps whatever
            // value it held before.
            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<Any>()
            }

        })
        return sudjectData
    }
}
