/*
 * Fetches doctors by handing the request map and doctortData to DoctorListRepository, the same
 * repository type and field name used by the attention and cancel-inquiry view models.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.inquiry.mvvm.model.DoctorListRepository

class DoctorListViewModel : ViewModel() {
    val doctortData = MutableLiveData<DoctorEntity>()
    var repository: DoctorListRepository = DoctorListRepository()

    fun getDoctors(request: Map<String, String>) {
        repository.getDoctors(request, doctortData)
    }
}
