/*
 * Serves two searches, doctors and hot tabs, from the injected service API. Each one writes its
 * reply into a MutableLiveData passed in by the caller and returns that holder at once. The two
 * methods send their input differently: getDoctors turns the map into a JSON body, while getHotTab
 * passes the map straight to the API. Failures only show a toast and leave the holder as it was.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.common.entity.inquiry.HotSearchEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class SearchRepository {
    private val serviceApi = ComponentHolder.getAppComponent().serviceApi()

    fun getDoctors(
        request: Map<String, String>,
        doctorData: MutableLiveData<DoctorEntity>
    ): LiveData<DoctorEntity> {
        val entity2 = Gson().toJson(request)

        HttpUtil.execute(serviceApi.getDoctors(HttpUtil.toRequestBody(entity2)), object : RxSubscriber<DoctorEntity>() {
            override fun OnSuccess(data: DoctorEntity) {
                // Must run on the main thread, because setValue requires it; each success
                // overwrites the previous result.
                doctorData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<DoctorEntity>()
            }
        })
        return doctorData
    }

    fun getHotTab(
        request: Map<String, String>,
        doctorData: MutableLiveData<HotSearchEntity>
    ): LiveData<HotSearchEntity> {
        // The map goes to the API unchanged, with no Gson step, so the service API declaration
        // decides how the map is encoded.
        HttpUtil.execute(serviceApi.getHotTab(request), object : RxSubscriber<HotSearchEntity>() {
            override fun OnSuccess(data: HotSearchEntity) {
                doctorData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<HotSearchEntity>()
            }
        })
        return doctorData
    }
}
