/*
 * Requests the wait-person list and deletions through the app's ServiceApi. Each method turns the
 * request map into a JSON body, passes the call to HttpUtil.execute and returns the caller's own
 * MutableLiveData at once, which gets the reply only when OnSuccess runs.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.DeletePersonEntity
import com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class SelectWaitPersonRepository {
    /**
     * Looked up once, when the repository is constructed, from the component that ComponentHolder
     * returns.
     */
    private val serviceApi: ServiceApi = ComponentHolder.getAppComponent().serviceApi()

    fun getWaitPersons(request: Map<String, String>, waitPersonData: MutableLiveData<WaitPersonEntity>): LiveData<WaitPersonEntity> {
        // A map such as mapOf("key" to "v") becomes the JSON body {"key":"v"} before
        // HttpUtil.toRequestBody wraps it.
        HttpUtil.execute(serviceApi.getWaitPersons(HttpUtil.toRequestBody(Gson().toJson(request))), object : RxSubscriber<WaitPersonEntity>() {
            override fun OnSuccess(data: WaitPersonEntity) {
                waitPersonData.value = data
            }

            // On failure only a toast with errMsg appears. The passed LiveData is not written, so
            // observers keep the last value they had.
            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<WaitPersonEntity>()
            }

        })
        return waitPersonData
    }

    fun deleteWaitPersons(request: Map<String, String>,
                          waitPersonData: MutableLiveData<DeletePersonEntity>):
            LiveData<DeletePersonEntity> {
        HttpUtil.execute(serviceApi.deleteWaitPersons(HttpUtil.toRequestBody(Gson().toJson(request))), object : RxSubscriber<DeletePersonEntity>() {
            override fun OnSuccess(data: DeletePersonEntity) {
                waitPersonData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<DeletePersonEntity>()
            }

        })
        return waitPersonData
    }
}
