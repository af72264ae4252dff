/*
 * Uploads an image and adds an inquiry through one InquiryRepository, each reporting a String into
 * its own LiveData field.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenor.huisheng.inquiry.mvvm.model.InquiryRepository

class InquiryViewModel : ViewModel() {
    val imgData = MutableLiveData<String>()
    val inquiryData = MutableLiveData<String>()
    var repository: InquiryRepository = InquiryRepository()

    /**
     * Takes a single String rather than a request map, unlike the other call here.
     */
    fun pushImg(request: String) {
        repository.pushImg(request, imgData)
    }

    fun addInquiry(request: Map<String, String>) {
        repository.addInquiry(request, inquiryData)
    }

}
