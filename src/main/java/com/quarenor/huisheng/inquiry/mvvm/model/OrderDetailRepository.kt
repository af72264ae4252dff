/*
 * Wraps five order-related server calls: fetching an inquiry, the waiting persons, a payment
 * token, order details and a refund. Every method follows the same path: serialize the request map
 * to JSON, send it through HttpUtil.execute, and return the caller's MutableLiveData immediately.
 * A successful reply is written into that LiveData. A failure shows the error text as a toast and
 * writes nothing, so observers see no new value.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.CancelInquiryEntity
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntity
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem
import com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class OrderDetailRepository {
    /**
     * Shared by all five methods and resolved once from the app component when the repository is
     * created.
     */
    private val serviceApi: ServiceApi = ComponentHolder.getAppComponent().serviceApi()

    /**
     * Posts the map as a JSON body and delivers an InquiryOrderEntity into sudjectData when the
     * call succeeds.
     */
    fun getInquiry(
        request: Map<String, String>,
        sudjectData: MutableLiveData<InquiryOrderEntity>
    ): LiveData<InquiryOrderEntity> {
        val gson = Gson()
        val str: String =gson.toJson(request)
        HttpUtil.execute(serviceApi.getInquiry(HttpUtil.toRequestBody(str)), object : RxSubscriber<InquiryOrderEntity>() {
            override fun OnSuccess(data: InquiryOrderEntity?) {
                sudjectData.value = data
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<Any>()
            }

        })
        return sudjectData
    }

    /**
     * Same flow as getInquiry, but the reply is a WaitPersonEntity.
     */
    fun getWaitPersons(
        request: Map<String, String>,
        waitPersonData: MutableLiveData<WaitPersonEntity>
    ): LiveData<WaitPersonEntity> {
        val gson = Gson()
        val str: String =gson.toJson(request)
        HttpUtil.execute(serviceApi.getWaitPersons(HttpUtil.toRequestBody(str)), object : RxSubscriber<WaitPersonEntity>() {
            override fun OnSuccess(data: WaitPersonEntity?) {
                waitPersonData.value = data
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<Any>()
            }

        })
        return waitPersonData
    }

    /**
     * The parameter is named waitPersonData, but here it carries the payment token String returned
     * by the server.
     */
    fun getPayToken(
        request: Map<String, String>,
        waitPersonData: MutableLiveData<String>
    ): LiveData<String> {
        val gson = Gson()
        val str: String =gson.toJson(request)
        HttpUtil.execute(serviceApi.getPayToken(HttpUtil.toRequestBody(str)), object : RxSubscriber<String>() {
            override fun OnSuccess(data: String?) {
                waitPersonData.value = data
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<Any>()
            }

        })
        return waitPersonData
    }

    /**
     * Fetches a single InquiryOrderEntityItem. A null reply is still assigned, so observers may
     * receive null.
     */
    fun getOrderDetail(
        request: Map<String, String>,
        waitPersonData: MutableLiveData<InquiryOrderEntityItem>
    ): LiveData<InquiryOrderEntityItem> {
        val gson = Gson()
        val str: String =gson.toJson(request)
        HttpUtil.execute(serviceApi.getOrderDetail(HttpUtil.toRequestBody(str)), object : RxSubscriber<InquiryOrderEntityItem>() {
            override fun OnSuccess(data: InquiryOrderEntityItem?) {
                waitPersonData.value = data
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<Any>()
            }

        })
        return waitPersonData
    }

    /**
     * Backed by the serviceApi.refundInquiry endpoint, with the server's reply delivered as a
     * CancelInquiryEntity.
     */
    fun refundOrder(request: Map<String, String>,
                    waitPersonData: MutableLiveData<CancelInquiryEntity>
    ): LiveData<CancelInquiryEntity> {
        val gson = Gson()
        val str: String =gson.toJson(request)
        HttpUtil.execute(serviceApi.refundInquiry(HttpUtil.toRequestBody(str)), object : RxSubscriber<CancelInquiryEntity>() {
            override fun OnSuccess(data: CancelInquiryEntity?) {
                // Setting the value on success notifies active observers of waitPersonData. If the
                // request fails, this line never runs.
                waitPersonData.value = data
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<Any>()
            }

        })
        return waitPersonData
    }
}
