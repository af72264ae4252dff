/*
 * Fetches one InquiryRefundEntityItem for the request map from the injected service API and
 * delivers it through a caller-owned MutableLiveData. The map becomes a JSON body, and HttpUtil
 * runs the call. The holder is returned immediately and changes only on success.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.InquiryRefundEntityItem
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class RefundProgressRepository {
    /**
     * Obtained from the app component at construction, so that component must exist before this
     * repository is created.
     */
    private val serviceApi = ComponentHolder.getAppComponent().serviceApi()

    fun getRefund(
        request: Map<String, String>,
        doctorData: MutableLiveData<InquiryRefundEntityItem>
    ): LiveData<InquiryRefundEntityItem> {
        val entity2 = Gson().toJson(request)
        HttpUtil.execute(
            serviceApi.getRefund(HttpUtil.toRequestBody(entity2)),
            object : RxSubscriber<InquiryRefundEntityItem>() {
                override fun OnSuccess(data: InquiryRefundEntityItem) {
                    doctorData.value = data
                }

                // The toast is the only visible effect of a failure; doctorData keeps its previous
                // value.
                override fun OnFailure(e: Throwable, errMsg: String?) {
                    CustomToast.showToast(errMsg)
                    AbsentLiveData.create<InquiryRefundEntityItem>()
                }
            })
        return doctorData
    }
}
