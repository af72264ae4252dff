/*
 * Fetches doctors and departments through a single DepartmentListRepository, passing the matching
 * LiveData field with each request map.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.common.entity.inquiry.SubjectEntity
import com.quarenor.huisheng.inquiry.mvvm.model.DepartmentListRepository

class DepartmentListViewModel : ViewModel() {

    /**
     * Declared val, unlike the repository in the sibling view models, so the same instance serves
     * every call for the view model's life.
     */
    val repository: DepartmentListRepository = DepartmentListRepository()
    val doctorData = MutableLiveData<DoctorEntity>()
    val departmentData = MutableLiveData<SubjectEntity>()

    fun getDoctors(request: Map<String, String>) {
        repository.getDoctors(request, doctorData)
    }

    fun getDepartments(request: Map<String, String>) {
        repository.getDepartments(request, departmentData)
    }
}
