/*
 * Keeps a SearchRepository and two MutableLiveData fields for as long as the ViewModel lives, and
 * each call passes its request map to the repository with the matching field, so screens observe
 * doctortData and hotSearchData for results.
 */
package com.quarenor.huisheng.inquiry.mvvm.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.common.entity.inquiry.HotSearchEntity

class SearchViewModel : ViewModel() {

    val repository: SearchRepository = SearchRepository()
    val doctortData = MutableLiveData<DoctorEntity>()
    val hotSearchData = MutableLiveData<HotSearchEntity>()


    //获取医生列表
    fun getDoctors(request: Map<String, String>) {
        repository.getDoctors(request, doctortData)
    }


    //获取热搜标签
    fun getHotTab(request: Map<String, String>) {
        repository.getHotTab(request, hotSearchData)
    }
}
