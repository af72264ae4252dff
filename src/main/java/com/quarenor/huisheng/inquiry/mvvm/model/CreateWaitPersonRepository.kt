/*
 * Sends create, update and fetch requests for a waiting person and delivers each reply through a
 * LiveData the caller supplies. Every method serializes the request map to JSON, wraps it as a
 * request body, runs it through HttpUtil.execute and returns the same LiveData it was given. Only
 * the success callback writes a value; a failure shows the error text as a toast.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.CreateWaitPersonEntity
import com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntityItem
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class CreateWaitPersonRepository {
    /**
     * Taken from the app component once per instance, so that component must exist before this
     * class is built.
     */
    private val serviceApi = ComponentHolder.getAppComponent().serviceApi()

    /**
     * 保存等待人
     */
    fun createPerson(request: Map<String, String>,sudjectData : MutableLiveData<CreateWaitPersonEntity>) : LiveData<CreateWaitPersonEntity> {
        HttpUtil.execute(serviceApi.createPerson(HttpUtil.toRequestBody(Gson().toJson(request))),  object : RxSubscriber<CreateWaitPersonEntity>() {
            override fun OnSuccess(data: CreateWaitPersonEntity) {
                // setValue must run on the main thread, so the subscriber has to deliver OnSuccess
                // there.
                sudjectData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<CreateWaitPersonEntity>()
            }

        })
        // This is the caller's own object; observers see data only once OnSuccess sets it.
        return sudjectData
    }

    /**
     * 修改等待人
     */
    fun updateWaitPerson(request: Map<String, String>,sudjectData : MutableLiveData<CreateWaitPersonEntity>) : LiveData<CreateWaitPersonEntity> {
        HttpUtil.execute(serviceApi.updateWaitPerson(HttpUtil.toRequestBody(Gson().toJson(request))),  object : RxSubscriber<CreateWaitPersonEntity>() {
            override fun OnSuccess(data: CreateWaitPersonEntity) {
                sudjectData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<CreateWaitPersonEntity>()
            }

        })
        return sudjectData
    }

    /**
     * Fetches one waiting person's details the same way; the reply type is WaitPersonEntityItem.
     */
    fun getWaitPersonInfo(request: Map<String, String>,sudjectData : MutableLiveData<WaitPersonEntityItem>) : LiveData<WaitPersonEntityItem> {
        HttpUtil.execute(serviceApi.getWaitPersonInfo(HttpUtil.toRequestBody(Gson().toJson(request))),  object : RxSubscriber<WaitPersonEntityItem>() {
            override fun OnSuccess(data: WaitPersonEntityItem) {
                sudjectData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<WaitPersonEntityItem>()
            }

        })
        return sudjectData
    }
}
