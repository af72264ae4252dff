/*
 * Sends inquiry-matching and add-inquiry requests to the server and publishes each reply through a
 * LiveData that the caller supplies. Each method turns the request map into JSON with Gson and
 * hands the call to HttpUtil.execute. It then returns the caller's LiveData right away. A value
 * arrives later and only on success; a failure shows a toast and leaves the LiveData unchanged.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.MatchEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class InquiryMatchRepository {
    /**
     * Fetched from the app-wide component holder once, when the repository is constructed, and
     * used by both requests.
     */
    private val serviceApi: ServiceApi = ComponentHolder.getAppComponent().serviceApi()

    fun getMatchResult(request: Map<String, String>, sudjectData: MutableLiveData<MatchEntity>) : LiveData<MatchEntity> {
        val gson = Gson()
        // A map such as mapOf("id" to "7") serializes to {"id":"7"}, which HttpUtil.toRequestBody
        // wraps as the body.
        val str: String =gson.toJson(request)
        HttpUtil.execute(serviceApi.getMatchResult(HttpUtil.toRequestBody(str)), object : RxSubscriber<MatchEntity>() {
            override fun OnSuccess(data: MatchEntity?) {
                // LiveData's value setter must run on the main thread. A null reply is stored as
                // null and reaches observers as such.
                sudjectData.value = data
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<Any>()
            }

        })
        // Returned before the response arrives, so callers observe it rather than read its value
        // immediately.
        return sudjectData
    }

    fun addInquiry(request: Map<String, String>, sudjectData: MutableLiveData<String>) : LiveData<String> {
        val gson = Gson()
        val str: String =gson.toJson(request)
        HttpUtil.execute(serviceApi.addInquiry(HttpUtil.toRequestBody(str)), object : RxSubscriber<String>() {
            override fun OnSuccess(data: String?) {
                sudjectData.value = data
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<Any>()
            }

        })
        return sudjectData
    }
}
