/*
 * Serves a pending-inquiry screen through three independent channels: order detail, doctor list
 * and cancellation each call WaitInquiryRepository with their own LiveData field. Because results
 * land on separate fields, a cancellation result never overwrites the order or doctor data. The
 * repository is created once per view model and is shared by all three calls.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quarenor.huisheng.common.entity.inquiry.CancelInquiryEntity
import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem
import com.quarenor.huisheng.inquiry.mvvm.model.WaitInquiryRepository

class WaitInquiryViewModel : ViewModel() {
	val repository: WaitInquiryRepository = WaitInquiryRepository()
	val orderData: MutableLiveData<InquiryOrderEntityItem> = MutableLiveData()
	val doctorData: MutableLiveData<DoctorEntity> = MutableLiveData()
	val cancelData: MutableLiveData<CancelInquiryEntity> = MutableLiveData()

	fun getOrderDetail(request: MutableMap<String, String>) {
		repository.getOrderDetail(request, orderData)
	}

	fun getDoctorList(request: MutableMap<String, String>) {
		repository.getDoctorList(request, doctorData)
	}

	fun cancelInquiry(request: MutableMap<String, String>) {
		repository.cancelInquiry(request, cancelData)
	}
}
