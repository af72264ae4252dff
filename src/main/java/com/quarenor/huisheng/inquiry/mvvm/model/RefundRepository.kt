/*
 * Loads an InquiryRefundEntity for the given map from the injected service API and hands it over
 * through a MutableLiveData supplied by the caller. The call is started asynchronously, and the
 * same holder is returned before any reply arrives. On failure it stays unchanged and a toast
 * reports the error message.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.InquiryRefundEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class RefundRepository {
    private val serviceApi = ComponentHolder.getAppComponent().serviceApi()

    fun getRefundList(
        request: Map<String, String>,
        sudjectData: MutableLiveData<InquiryRefundEntity>
    ): LiveData<InquiryRefundEntity> {
        val entity2 = Gson().toJson(request)
        HttpUtil.execute(serviceApi.getRefundList(HttpUtil.toRequestBody(entity2)), object : RxSubscriber<InquiryRefundEntity>() {
            override fun OnSuccess(data: InquiryRefundEntity) {
                // Replaces the whole value; nothing is merged with earlier results, so the last
                // successful reply is what observers see.
                sudjectData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<InquiryRefundEntity>()
            }
        })
        return sudjectData
    }
}
