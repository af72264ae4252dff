/*
 * Runs three inquiry requests for order detail, the doctor list and cancellation. Each converts
 * the request map to a JSON body, passes the ServiceApi call to HttpUtil.execute and writes a
 * successful reply into the MutableLiveData the caller gave. Each method returns that LiveData at
 * once, so callers observe it rather than read a value from the return. A failed request shows
 * errMsg in a toast and leaves the LiveData as it was.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.CancelInquiryEntity
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class WaitInquiryRepository {
    private val serviceApi: ServiceApi = ComponentHolder.getAppComponent().serviceApi()

    fun getOrderDetail(request: Map<String, String>, sudjectData: MutableLiveData<InquiryOrderEntityItem>): LiveData<InquiryOrderEntityItem> {
        HttpUtil.execute(serviceApi.getOrderDetail(HttpUtil.toRequestBody(Gson().toJson(request))), object : RxSubscriber<InquiryOrderEntityItem>() {
            override fun OnSuccess(data: InquiryOrderEntityItem) {
                // If one LiveData instance is reused across calls, observers end up with whichever
                // reply arrives last.
                sudjectData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<InquiryOrderEntityItem>()
            }

        })
        return sudjectData
    }

    fun getDoctorList(request: Map<String, String>, sudjectData: MutableLiveData<DoctorEntity>): LiveData<DoctorEntity> {
        // Calls the same serviceApi.getDoctors endpoint as SubjectRepository.getDoctors, with the
        // same JSON-body conversion of the request.
        HttpUtil.execute(serviceApi.getDoctors(HttpUtil.toRequestBody(Gson().toJson(request))), object : RxSubscriber<DoctorEntity>() {
            override fun OnSuccess(data: DoctorEntity) {
                sudjectData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<DoctorEntity>()
            }

        })
        return sudjectData
    }

    fun cancelInquiry(request: Map<String, String>, sudjectData: MutableLiveData<CancelInquiryEntity>): LiveData<CancelInquiryEntity> {
        // cancelInquiry is backed by serviceApi.refundInquiry, so cancelling goes through that API
        // method, and its reply is delivered as a CancelInquiryEntity.
        HttpUtil.execute(serviceApi.refundInquiry(HttpUtil.toRequestBody(Gson().toJson(request))), object : RxSubscriber<CancelInquiryEntity>() {
            override fun OnSuccess(data: CancelInquiryEntity) {
                sudjectData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<CancelInquiryEntity>()
            }
        })
        return sudjectData
    }


}
