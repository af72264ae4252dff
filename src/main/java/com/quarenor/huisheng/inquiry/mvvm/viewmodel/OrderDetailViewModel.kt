/*
 * Loads an order, obtains a pay token and requests a refund through one OrderDetailRepository,
 * with each result delivered to its own LiveData field.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenor.huisheng.common.entity.inquiry.CancelInquiryEntity
import com.quarenor.huisheng.common.entity.inquiry.InquiryOrderEntityItem
import com.quarenor.huisheng.inquiry.mvvm.model.OrderDetailRepository

class OrderDetailViewModel : ViewModel() {
    val orderItem = MutableLiveData<InquiryOrderEntityItem>()
    /**
     * Holds the token as a plain String; it has no value until the repository fills it during
     * getPayToken.
     */
    val payToken = MutableLiveData<String>()
    val refundData = MutableLiveData<CancelInquiryEntity>()
    var repository: OrderDetailRepository = OrderDetailRepository()

    fun getOrderDetail(request: Map<String, String>) {
        repository.getOrderDetail(request, orderItem)
    }

    fun getPayToken(request: Map<String, String>) {
        repository.getPayToken(request, payToken)
    }

    fun refundOrder(request:Map<String,String>){
        repository.refundOrder(request,refundData)
    }

}
