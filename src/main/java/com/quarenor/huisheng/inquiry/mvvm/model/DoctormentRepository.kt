/*
 * Fetches subject data through ServiceApi.getSubjects and delivers it into the caller's
 * MutableLiveData, returned immediately while the request runs. Success sets the value; failure
 * shows errMsg in a toast and leaves it unset.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.SubjectEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class DoctormentRepository {
    private val serviceApi: ServiceApi =
        ComponentHolder.getAppComponent().serviceApi()

    fun getDepartment(
        request: Map<String, String>,
        sudjectData: MutableLiveData<SubjectEntity>
    ): LiveData<SubjectEntity> {
        // getDepartment calls the getSubjects endpoint, sending the map as a JSON body built by
        // Gson.
        HttpUtil.execute(
            serviceApi.getSubjects(HttpUtil.toRequestBody(Gson().toJson(request))),
            object : RxSubscriber<SubjectEntity>() {
                override fun OnSuccess(data: SubjectEntity?) {
                    // Set via value, so this must run on the main thread.
                    sudjectData.value = data
                }

                override fun OnFailure(e: Throwable?, errMsg: String?) {
                    CustomToast.showToast(errMsg)
                    AbsentLiveData.create<SubjectEntity>()
                }
            })
        return sudjectData
    }
}
