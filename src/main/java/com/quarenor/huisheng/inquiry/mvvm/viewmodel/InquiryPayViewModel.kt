/*
 * Creates an order by passing the request map and createData to InquiryPayRepository.creatOrder,
 * whose PayBean result observers read from createData.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenor.huisheng.common.entity.orderentity.PayBean
import com.quarenor.huisheng.inquiry.mvvm.model.InquiryPayRepository

class InquiryPayViewModel  : ViewModel() {
    val createData = MutableLiveData<PayBean>()
    var repository: InquiryPayRepository = InquiryPayRepository()

    fun creatOrder(request: Map<String, String>) {
        repository.creatOrder(request, createData)
    }
}
