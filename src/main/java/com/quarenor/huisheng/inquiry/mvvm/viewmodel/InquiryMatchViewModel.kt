/*
 * Gets a match result and adds an inquiry through one InquiryMatchRepository; the match arrives in
 * matchData as a MatchEntity, while addInquiry reports only a String in inquiryData.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenor.huisheng.common.entity.inquiry.MatchEntity
import com.quarenor.huisheng.inquiry.mvvm.model.InquiryMatchRepository

class InquiryMatchViewModel : ViewModel() {
    val matchData = MutableLiveData<MatchEntity>()
    val inquiryData = MutableLiveData<String>()
    var repository: InquiryMatchRepository = InquiryMatchRepository()

    fun getMatchResult(request: Map<String, String>) {
        repository.getMatchResult(request, matchData)
    }

    fun addInquiry(request: Map<String, String>) {
        repository.addInquiry(request, inquiryData)
    }

}
