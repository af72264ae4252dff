/*
 * Fetches the tabs from the getSubjects endpoint and writes the SubjectEntity reply into the
 * caller's LiveData, which it also returns. The request map is sent as a JSON body through
 * HttpUtil.execute; a failure only shows its error text as a toast.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.SubjectEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class DoctorAreaRepository {
    private val serviceApi = ComponentHolder.getAppComponent().serviceApi()
    fun getTabs(request: Map<String, String>,sudjectData : MutableLiveData<SubjectEntity>) : LiveData<SubjectEntity> {
        HttpUtil.execute(serviceApi.getSubjects(HttpUtil.toRequestBody(Gson().toJson(request))),  object : RxSubscriber<SubjectEntity>() {
            override fun OnSuccess(data: SubjectEntity) {
                // setValue must run on the main thread, so OnSuccess has to be delivered there.
                sudjectData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<SubjectEntity>()
            }

        })
        return sudjectData
    }
}
