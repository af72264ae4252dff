/*
 * Exposes four LiveData fields for one screen and forwards each request map, together with the
 * matching field, to a PersonalInquiryRepository call. Observers subscribe to a field and see
 * whatever the repository sets on it. The view model keeps no other state and does not touch the
 * maps itself.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntity
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem
import com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntity
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.inquiry.mvvm.model.PersonalInquiryRepository

class PersonalInquiryViewModel : ViewModel() {
	val inquiryData: MutableLiveData<InquiryOrderEntity> = MutableLiveData()
	val waitPersonData: MutableLiveData<WaitPersonEntity> = MutableLiveData()
	val payToken: MutableLiveData<PayBean> = MutableLiveData()
	val orderItem: MutableLiveData<InquiryOrderEntityItem> = MutableLiveData()
	/**
	 * Declared var, so the repository can be replaced after construction, and every method reads
	 * it at the moment it is called.
	 */
	var repository: PersonalInquiryRepository = PersonalInquiryRepository()

	fun getInquiry(request: MutableMap<String, String>) {
		repository.getInquiry(request, inquiryData)
	}

	fun getWaitPersons(request: MutableMap<String, String>) {
		repository.getWaitPersons(request, waitPersonData)
	}

	fun getPayToken(request: MutableMap<String, String>) {
		repository.getPayToken(request, payToken)
	}

	fun getOrderDetail(request: MutableMap<String, String>) {
		repository.getOrderDetail(request, orderItem)
	}
}
