/*
 * Forwards a request map and the refundData field to RefundProgressRepository.getRefund; the field
 * carries one InquiryRefundEntityItem, and observers receive whatever the repository sets on it.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quarenor.huisheng.common.entity.inquiry.InquiryRefundEntityItem
import com.quarenor.huisheng.inquiry.mvvm.model.RefundProgressRepository

class RefundProgressViewModel : ViewModel() {
	val refundData: MutableLiveData<InquiryRefundEntityItem> = MutableLiveData()
	var repository: RefundProgressRepository = RefundProgressRepository()

	fun getRefund(request: MutableMap<String, String>) {
		repository.getRefund(request, refundData)
	}
}
