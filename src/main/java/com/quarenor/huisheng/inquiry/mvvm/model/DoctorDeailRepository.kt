/*
 * Requests doctor detail and chat data and posts attention and cancel-attention changes, each
 * through ServiceApi into a caller-owned MutableLiveData. Every method fires an asynchronous
 * HttpUtil.execute call and hands back the LiveData it received, unchanged until the response
 * comes. Success assigns the reply to it; failure shows the error text in a toast and leaves it
 * alone. Callers therefore need an observer attached to see results, and can reuse one LiveData
 * across repeated calls.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.AttentionDoctorEntity
import com.quarenor.huisheng.common.entity.inquiry.CancelAttentionEntity
import com.quarenor.huisheng.common.entity.inquiry.DoctorChatsEntity
import com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class DoctorDeailRepository {
    /**
     * Resolved from the dependency component when the repository is constructed and shared by
     * every request below.
     */
    private val serviceApi: ServiceApi =
        ComponentHolder.getAppComponent().serviceApi()

    fun getDoctorDetail(
        request: Map<String, String>,
        doctorDetailData: MutableLiveData<MatchEntityItem>
    ): LiveData<MatchEntityItem> {
        // The request map is serialized to JSON and wrapped by HttpUtil.toRequestBody, so an empty
        // map sends {}.
        HttpUtil.execute(
            serviceApi.getDoctorDetail(HttpUtil.toRequestBody(Gson().toJson(request))),
            object : RxSubscriber<MatchEntityItem>() {
                override fun OnSuccess(data: MatchEntityItem?) {
                    // Uses value, which LiveData only allows on the main thread, so the subscriber
                    // must be called there.
                    doctorDetailData.value = data
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    // The toast is the only failure signal; nothing tells observers the call
                    // failed.
                    CustomToast.showToast(errMsg)
                    AbsentLiveData.create<MatchEntityItem>()
                }
            })
        return doctorDetailData
    }

    fun getChats(
        request: Map<String, String>,
        chatsData: MutableLiveData<DoctorChatsEntity>
    ): LiveData<DoctorChatsEntity> {
        // Chats use the same JSON body encoding as the detail request.
        HttpUtil.execute(
            serviceApi.getChats(HttpUtil.toRequestBody(Gson().toJson(request))),
            object : RxSubscriber<DoctorChatsEntity>() {
                override fun OnSuccess(data: DoctorChatsEntity?) {
                    // A later successful call overwrites the value, so observers of a reused
                    // chatsData see only the newest reply.
                    chatsData.value = data
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    CustomToast.showToast(errMsg)
                    AbsentLiveData.create<DoctorChatsEntity>()
                }
            })
        return chatsData
    }

    fun attention(
        request: Map<String, String>,
        chatsData: MutableLiveData<AttentionDoctorEntity>
    ): LiveData<AttentionDoctorEntity> {
        // The map is handed to serviceApi.attention directly rather than serialized to JSON.
        HttpUtil.execute(
            serviceApi.attention(request),
            object : RxSubscriber<AttentionDoctorEntity>() {
                override fun OnSuccess(data: AttentionDoctorEntity?) {
                    chatsData.value = data
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    CustomToast.showToast(errMsg)
                    AbsentLiveData.create<AttentionDoctorEntity>()
                }
            })
        return chatsData
    }

    fun cancelAttention(
        request: Map<String, String>,
        chatsData: MutableLiveData<CancelAttentionEntity>
    ): LiveData<CancelAttentionEntity> {
        // Raw map again, matching attention rather than the JSON-body fetches.
        HttpUtil.execute(
            serviceApi.cancelAttention(request),
            object : RxSubscriber<CancelAttentionEntity>() {
                override fun OnSuccess(data: CancelAttentionEntity?) {
                    chatsData.value = data
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    CustomToast.showToast(errMsg)
                    AbsentLiveData.create<CancelAttentionEntity>()
                }
            })
        return chatsData
    }
}
