/*
 * Forwards each request map and the refundData field to RefundRepository.getRefundList; the
 * repository is a val created once per view model, and observers read results from refundData.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quarenor.huisheng.common.entity.inquiry.InquiryRefundEntity
import com.quarenor.huisheng.inquiry.mvvm.model.RefundRepository

class RefundViewModel : ViewModel() {
	val refundData: MutableLiveData<InquiryRefundEntity> = MutableLiveData()
	val repository: RefundRepository = RefundRepository()

	fun getRefundList(request: MutableMap<String, String>) {
		repository.getRefundList(request, refundData)
	}
}
