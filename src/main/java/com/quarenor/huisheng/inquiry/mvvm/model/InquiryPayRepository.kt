/*
 * Creates an order from a request map and delivers the resulting PayBean through a caller-supplied
 * LiveData. As in the other repositories, the map is sent as a JSON body, and only a successful
 * reply updates the LiveData. A failed call just shows the error message as a toast.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class InquiryPayRepository {
    private val serviceApi: ServiceApi = ComponentHolder.getAppComponent().serviceApi()

    /**
     * Returns sudjectData at once. The PayBean appears in it only after the server answers
     * successfully.
     */
    fun creatOrder(request: Map<String, String>, sudjectData: MutableLiveData<PayBean>) : LiveData<PayBean> {
        val gson = Gson()
        val str: String =gson.toJson(request)
        HttpUtil.execute(serviceApi.creatOrder(HttpUtil.toRequestBody(str)), object : RxSubscriber<PayBean>() {
            override fun OnSuccess(data: PayBean?) {
                sudjectData.value = data
            }

            override fun OnFailure(e: Throwable?, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<Any>()
            }

        })
        return sudjectData
    }
}
