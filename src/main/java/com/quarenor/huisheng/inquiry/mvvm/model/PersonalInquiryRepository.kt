/*
 * Sends four kinds of requests (inquiry, waiting persons, pay token, order detail) to the injected
 * service API and pushes each reply into a MutableLiveData that the caller owns. Every method
 * serializes the string map to a JSON body, starts the call through HttpUtil, and returns that
 * same holder right away. Callers therefore observe the holder rather than use the return value as
 * a result. A failure only shows a toast, and the holder keeps whatever it held before.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntity
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem
import com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntity
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class PersonalInquiryRepository {
    /**
     * Resolved once, when the repository is constructed, so the app component must already be
     * available at that point; all four methods share this one API instance.
     */
    private val serviceApi = ComponentHolder.getAppComponent().serviceApi()

    fun getInquiry(
        request: Map<String, String>,
        sudjectData: MutableLiveData<InquiryOrderEntity>
    ): LiveData<InquiryOrderEntity> {
        // Gson writes the flat map as a JSON object; for example, mapOf("page" to "1") becomes
        // {"page":"1"}, and an empty map becomes {}.
        val entity2 = Gson().toJson(request)
        HttpUtil.execute(serviceApi.getInquiry(HttpUtil.toRequestBody(entity2)), object : RxSubscriber<InquiryOrderEntity>() {
            override fun OnSuccess(data: InquiryOrderEntity) {
                // setValue on LiveData works only on the main thread, so this depends on the
                // subscriber delivering OnSuccess there. Each success overwrites the holder, so
                // when calls overlap the last reply to arrive wins.
                sudjectData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String?) {
                // errMsg may be null. The holder is not touched on this path, so observers see no
                // new value after a failure.
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<InquiryOrderEntity>()
            }
        })
        // Returned before the request completes; the data arrives later through OnSuccess.
        return sudjectData
    }

    fun getWaitPersons(
        request: Map<String, String>,
        waitPersonData: MutableLiveData<WaitPersonEntity>
    ): LiveData<WaitPersonEntity> {
        val entity2 = Gson().toJson(request)

        HttpUtil.execute(serviceApi.getWaitPersons(HttpUtil.toRequestBody(entity2)), object : RxSubscriber<WaitPersonEntity>() {
            override fun OnSuccess(data: WaitPersonEntity) {
                waitPersonData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<WaitPersonEntity>()
            }
        })
        return waitPersonData


    }
    fun getPayToken(
        request: Map<String, String>,
        waitPersonData: MutableLiveData<PayBean>
    ): LiveData<PayBean> {
        val entity2 = Gson().toJson(request)

        // This targets getPayToken1 on the API. The PayBean reply goes into the holder that is
        // passed in as waitPersonData.
        HttpUtil.execute(serviceApi.getPayToken1(HttpUtil.toRequestBody(entity2)), object : RxSubscriber<PayBean>() {
            override fun OnSuccess(data: PayBean) {
                waitPersonData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<PayBean>()
            }
        })
        return waitPersonData


    }
    fun getOrderDetail(
        request: Map<String, String>,
        waitPersonData: MutableLiveData<InquiryOrderEntityItem>
    ): LiveData<InquiryOrderEntityItem> {
        val entity2 = Gson().toJson(request)

        // Same flow as the other methods: a single InquiryOrderEntityItem replaces the holder's
        // value on success.
        HttpUtil.execute(serviceApi.getOrderDetail(HttpUtil.toRequestBody(entity2)), object : RxSubscriber<InquiryOrderEntityItem>() {
            override fun OnSuccess(data: InquiryOrderEntityItem) {
                waitPersonData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<InquiryOrderEntityItem>()
            }
        })
        return waitPersonData


    }
}
