/*
 * Requests tab data through DoctorAreaRepository.getTabs, which receives subjectData, so the
 * SubjectEntity result reaches observers of that field rather than coming back as a return value.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenor.huisheng.common.entity.inquiry.SubjectEntity
import com.quarenor.huisheng.inquiry.mvvm.model.DoctorAreaRepository

class DoctorAreaViewModel : ViewModel() {
    val subjectData = MutableLiveData<SubjectEntity>()
    var repository: DoctorAreaRepository = DoctorAreaRepository()

    fun getTabs(request: Map<String, String>) {
        repository.getTabs(request, subjectData)
    }
}
