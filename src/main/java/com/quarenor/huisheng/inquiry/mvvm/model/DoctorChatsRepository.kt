/*
 * Loads doctor detail and chat data and sends attention and cancel-attention requests through
 * ServiceApi, writing each reply into a MutableLiveData the caller passes in. Each method starts
 * its call with HttpUtil.execute and returns that same LiveData at once, before any response
 * arrives. The success callback later fills it; on failure only a toast with errMsg is shown and
 * the supplied LiveData is not written. The only shared state is the serviceApi field.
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

class DoctorChatsRepository {
    /**
     * Taken once per repository instance from the app component, so all four methods use the same
     * ServiceApi object.
     */
    private val serviceApi: ServiceApi =
        ComponentHolder.getAppComponent().serviceApi()

    fun getDoctorDetail(
        request: Map<String, String>,
        doctorDetailData: MutableLiveData<MatchEntityItem>
    ): LiveData<MatchEntityItem> {
        // Gson turns the map into a JSON object body, so mapOf("id" to "7") is sent as {"id":"7"};
        // the call runs asynchronously and this method does not wait for it.
        HttpUtil.execute(
            serviceApi.getDoctorDetail(HttpUtil.toRequestBody(Gson().toJson(request))),
            object : RxSubscriber<MatchEntityItem>() {
                override fun OnSuccess(data: MatchEntityItem?) {
                    // Set with value rather than postValue, so this callback must arrive on the
                    // main thread; a null body is stored as null.
                    doctorDetailData.value = data
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    // errMsg may be null; observers of doctorDetailData keep whatever value it
                    // held before this call.
                    CustomToast.showToast(errMsg)
                    AbsentLiveData.create<MatchEntityItem>()
                }
            })
        // Callers should observe this LiveData rather than read its value right after the call.
        return doctorDetailData
    }

    fun getChats(
        request: Map<String, String>,
        chatsData: MutableLiveData<DoctorChatsEntity>
    ): LiveData<DoctorChatsEntity> {
        // Same JSON-body path as getDoctorDetail, but through the getChats endpoint.
        HttpUtil.execute(
            serviceApi.getChats(HttpUtil.toRequestBody(Gson().toJson(request))),
            object : RxSubscriber<DoctorChatsEntity>() {
                override fun OnSuccess(data: DoctorChatsEntity?) {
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
        // Here the map goes to serviceApi.attention as it is, not as a JSON body, so its encoding
        // is decided by that ServiceApi method.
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
        // Also passes the raw map; on success the reply replaces the supplied LiveData's value,
        // and on failure only the toast appears.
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
