/*
 * Backs a doctor detail screen: the detail, chats, attention and cancel-attention calls all go to
 * one DoctorDeailRepository, each with its own LiveData field to fill.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenor.huisheng.common.entity.inquiry.AttentionDoctorEntity
import com.quarenor.huisheng.common.entity.inquiry.CancelAttentionEntity
import com.quarenor.huisheng.common.entity.inquiry.DoctorChatsEntity
import com.quarenor.huisheng.common.entity.inquiry.MatchEntityItem
import com.quarenor.huisheng.inquiry.mvvm.model.DoctorDeailRepository

class DoctorDeatilViewModel : ViewModel() {
    val doctorDetailData = MutableLiveData<MatchEntityItem>()
    val chatsData = MutableLiveData<DoctorChatsEntity>()
    /**
     * Attention and cancel-attention results use separate fields of different entity types, so a
     * screen that shows both outcomes needs an observer on each.
     */
    val attentionData = MutableLiveData<AttentionDoctorEntity>()
    val cancelAttentionData = MutableLiveData<CancelAttentionEntity>()
    var repository: DoctorDeailRepository = DoctorDeailRepository()

    fun getDoctorDetail(request: Map<String, String>) {
        repository.getDoctorDetail(request, doctorDetailData)
    }

    fun getChats(request: Map<String, String>) {
        repository.getChats(request, chatsData)
    }

    /**
     * The outcome arrives in attentionData, not as a return value.
     */
    fun attention(request: Map<String, String>) {
        repository.attention(request, attentionData)
    }

    fun cancelAttention(request: Map<String, String>) {
        repository.cancelAttention(request, cancelAttentionData)
    }
}
