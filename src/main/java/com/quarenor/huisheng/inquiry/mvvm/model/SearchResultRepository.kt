/*
 * Sends a doctor query to the injected service API and publishes the DoctorEntity reply through a
 * MutableLiveData owned by the caller. The request map is sent as a JSON body, and the holder is
 * returned before the call finishes. It is only updated when a reply succeeds; failures show a
 * toast.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class SearchResultRepository {

    private val serviceApi = ComponentHolder.getAppComponent().serviceApi()
    fun getDoctors(
        request: Map<String, String>,
        doctorData: MutableLiveData<DoctorEntity>
    ): LiveData<DoctorEntity> {
        val entity2 = Gson().toJson(request)

        HttpUtil.execute(serviceApi.getDoctors(HttpUtil.toRequestBody(entity2)), object : RxSubscriber<DoctorEntity>() {
            override fun OnSuccess(data: DoctorEntity) {
                // Overlapping calls on one holder leave it with whichever reply arrived last.
                doctorData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<DoctorEntity>()
            }
        })
        return doctorData
    }
}
