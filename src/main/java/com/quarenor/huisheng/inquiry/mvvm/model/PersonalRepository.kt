/*
 * Requests a PersonalEntity for the given string map from the injected service API and publishes
 * it through a MutableLiveData that the caller supplies. The map is sent as a JSON body, and the
 * holder is returned at once. It is filled only when the call succeeds; a failure shows a toast
 * and leaves the holder unchanged.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.inquiry.PersonalEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

class PersonalRepository {
    private val serviceApi = ComponentHolder.getAppComponent().serviceApi()

    fun getOrderNum(
        request: Map<String, String>,
        sudjectData: MutableLiveData<PersonalEntity>
    ): LiveData<PersonalEntity> {

        val entity2 = Gson().toJson(request)
        HttpUtil.execute(serviceApi.getOrderNum(HttpUtil.toRequestBody(entity2)), object :
            RxSubscriber<PersonalEntity>() {
            override fun OnSuccess(data: PersonalEntity) {
                // Overwrites any earlier value; repeated calls with the same holder end with
                // whichever reply arrives last.
                sudjectData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String?) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<PersonalEntity>()
            }
        })
        return sudjectData
    }

}
