/*
 * Loads a doctor list by forwarding the request map and doctortData to a DoctorListRepository;
 * observers of doctortData see whatever that repository stores there.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.inquiry.mvvm.model.DoctorListRepository

class CancelInquiryViewModel : ViewModel() {
    val doctortData = MutableLiveData<DoctorEntity>()
    var repository: DoctorListRepository = DoctorListRepository()

    fun getDoctors(request: Map<String, String>) {
        repository.getDoctors(request, doctortData)
    }
}
