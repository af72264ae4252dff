/*
 * Loads a doctor list and sends cancel-attention requests through ServiceApi, each writing its
 * reply into a MutableLiveData the caller supplies. Both methods start an asynchronous
 * HttpUtil.execute call and return that LiveData straight away; success later sets its value,
 * failure only toasts errMsg.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.CancelAttentionEntity
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class DoctorListRepository {
    private val serviceApi: ServiceApi =
        ComponentHolder.getAppComponent().serviceApi()

    fun getDoctors(
        request: Map<String, String>,
        doctorData: MutableLiveData<DoctorEntity>
    ): LiveData<DoctorEntity> {
        // The filter map is sent as a JSON body, so each entry becomes a string field, e.g.
        // mapOf("page" to "1") becomes {"page":"1"}.
        HttpUtil.execute(
            serviceApi.getDoctors(HttpUtil.toRequestBody(Gson().toJson(request))),
            object : RxSubscriber<DoctorEntity>() {
                override fun OnSuccess(data: DoctorEntity?) {
                    // Assigning value requires main-thread delivery; a null reply is stored as
                    // null.
                    doctorData.value = data
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    CustomToast.showToast(errMsg)
                    AbsentLiveData.create<DoctorEntity>()
                }
            })
        return doctorData
    }

    fun cancelAttention(
        request: Map<String, String>,
        chatsData: MutableLiveData<CancelAttentionEntity>
    ): LiveData<CancelAttentionEntity> {
        // Passes the map straight to serviceApi.cancelAttention without building a JSON body.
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
