/*
 * Passes doctor-list and cancel-attention requests to one DoctorListRepository, handing over the
 * LiveData field each result should land in; the class never sets those fields itself.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenor.huisheng.common.entity.inquiry.CancelAttentionEntity
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.inquiry.mvvm.model.DoctorListRepository

class AttentionDoctorViewModel : ViewModel() {
    val doctortData = MutableLiveData<DoctorEntity>()
    val cancelAttentionData = MutableLiveData<CancelAttentionEntity>()
    var repository: DoctorListRepository = DoctorListRepository()

    fun getDoctors(request: Map<String, String>) {
        repository.getDoctors(request, doctortData)
    }

    /**
     * Results go to cancelAttentionData, kept apart from doctortData so observers of the doctor
     * list are not triggered by a cancel.
     */
    fun cancelAttention(request: Map<String, String>) {
        repository.cancelAttention(request, cancelAttentionData)
    }
}
