/*
 * Wraps three ServiceApi calls for subjects, doctors and banners. Each writes its reply into a
 * MutableLiveData supplied by the caller and returns that same object straight away. getSubjects
 * and getDoctors send the request map as a JSON body, while getBanners hands the map to the API
 * unchanged. Failures only raise a toast and leave the caller's LiveData untouched.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.quarenor.huisheng.common.dagger.component.holder.ComponentHolder
import com.quarenor.huisheng.common.entity.BannerBean
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.common.entity.inquiry.SubjectEntity
import com.quarenor.huisheng.common.http.HttpUtil
import com.quarenor.huisheng.common.http.RxSubscriber
import com.quarenor.huisheng.common.http.ServiceApi
import com.quarenor.huisheng.common.ui.views.CustomToast
import com.quarenor.huisheng.inquiry.utils.AbsentLiveData

import java.util.ArrayList

import javax.inject.Singleton

@Singleton
class SubjectRepository {
    private val serviceApi: ServiceApi = ComponentHolder.getAppComponent().serviceApi()

    fun getSubjects(request: Map<String, String>, sudjectData: MutableLiveData<SubjectEntity>): LiveData<SubjectEntity> {
        HttpUtil.execute(serviceApi.getSubjects(HttpUtil.toRequestBody(Gson().toJson(request))),
                object : RxSubscriber<SubjectEntity>() {
                    override fun OnSuccess(data: SubjectEntity) {
                        // Assigning value uses the LiveData main-thread setter, so this callback
                        // must be delivered on the main thread or LiveData throws.
                        sudjectData.value = data
                    }

                    override fun OnFailure(e: Throwable, errMsg: String) {
                        CustomToast.showToast(errMsg)
                        AbsentLiveData.create<SubjectEntity>()
                    }

                })
        // Returned before the response arrives. The returned object is the one the caller passed,
        // not a new LiveData.
        return sudjectData
    }

    fun getDoctors(request: Map<String, String>, doctorData: MutableLiveData<DoctorEntity>): LiveData<DoctorEntity> {
        HttpUtil.execute(serviceApi.getDoctors(HttpUtil.toRequestBody(Gson().toJson(request))), object : RxSubscriber<DoctorEntity>() {
            override fun OnSuccess(data: DoctorEntity) {
                doctorData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<DoctorEntity>()
            }

        })
        return doctorData
    }

    fun getBanners(request: Map<String, String>, bannerData: MutableLiveData<ArrayList<BannerBean>>): LiveData<ArrayList<BannerBean>> {
        // Unlike the other two calls, the map goes to serviceApi.getBanners as it is, with no Gson
        // step, so its entries are not turned into a JSON body here.
        HttpUtil.execute(serviceApi.getBanners(request), object : RxSubscriber<ArrayList<BannerBean>>() {
            override fun OnSuccess(data: ArrayList<BannerBean>) {
                bannerData.value = data
            }

            override fun OnFailure(e: Throwable, errMsg: String) {
                CustomToast.showToast(errMsg)
                AbsentLiveData.create<ArrayList<BannerBean>>()
            }

        })
        return bannerData
    }
}
