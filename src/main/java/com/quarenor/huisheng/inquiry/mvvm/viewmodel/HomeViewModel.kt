/*
 * Supplies subjects, doctors and banners, all loaded through one SubjectRepository that receives
 * the request map and the LiveData field for that result.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenor.huisheng.common.entity.BannerBean
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.common.entity.inquiry.SubjectEntity
import com.quarenor.huisheng.inquiry.mvvm.model.SubjectRepository

class HomeViewModel : ViewModel() {
    val subjectData = MutableLiveData<SubjectEntity>()
    val doctortData = MutableLiveData<DoctorEntity>()
    /**
     * Unlike the other two fields, this one holds a plain ArrayList of BannerBean rather than an
     * entity type.
     */
    val bannerData = MutableLiveData<ArrayList<BannerBean>>()
    var repository: SubjectRepository = SubjectRepository()

    fun getSubjects(request: Map<String, String>) {
        repository.getSubjects(request, subjectData)
    }

    fun getDoctors(request: Map<String, String>) {
        repository.getDoctors(request, doctortData)
    }


    fun getBanners(request: Map<String, String>){
        repository.getBanners(request,bannerData)
    }
}
