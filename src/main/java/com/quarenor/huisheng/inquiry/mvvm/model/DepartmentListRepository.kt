/*
 * Loads doctor and department lists from the service and pushes each reply into a LiveData the
 * caller passes in. Both methods turn the request map into a JSON body, run it through
 * HttpUtil.execute and return that same LiveData; on failure only a toast with the error text is
 * shown.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.common.entity.inquiry.SubjectEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class DepartmentListRepository {
    /**
     * Resolved once from the app component when the repository is built.
     */
    private val serviceApi = ComponentHolder.getAppComponent().serviceApi()

    /**
     * 医生列表
     */
    fun getDoctors(request: Map<String, String>,doctorData : MutableLiveData<DoctorEntity>) : LiveData<DoctorEntity> {
        HttpUtil.execute(serviceApi.getDoctors(HttpUtil.toRequestBody(Gson().toJson(request))),  object : RxSubscriber<DoctorEntity>() {
            override fun OnSuccess(data: DoctorEntity) {
                doctorData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<DoctorEntity>()
            }

        })
        return doctorData
    }

    /**
     * 科室列表
     */
    fun getDepartments(request: Map<String, String>,doctorData : MutableLiveData<SubjectEntity>) : LiveData<SubjectEntity> {
        // Departments are read from the getSubjects endpoint and arrive as a SubjectEntity.
        HttpUtil.execute(serviceApi.getSubjects(HttpUtil.toRequestBody(Gson().toJson(request))),  object : RxSubscriber<SubjectEntity>() {
            override fun OnSuccess(data: SubjectEntity) {
                // setValue needs the main thread here, as in getDoctors.
                doctorData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<SubjectEntity>()
            }

        })
        return doctorData
    }
}
