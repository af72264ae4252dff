/*
 * Loads department data by passing the request map and departmentData to
 * DoctormentRepository.getDepartment; the class holds no other state and sets no value itself.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenor.huisheng.common.entity.inquiry.SubjectEntity
import com.quarenor.huisheng.inquiry.mvvm.model.DoctormentRepository

class DepartmentViewModel : ViewModel() {
    val departmentData = MutableLiveData<SubjectEntity>()
    var repository: DoctormentRepository = DoctormentRepository()

    fun getDepartment(request: Map<String, String>) {
        repository.getDepartment(request, departmentData)
    }
}
