/*
 * Loads chats by forwarding the request map and chatsData to DoctorChatsRepository; getChats
 * returns nothing, so callers read the DoctorChatsEntity result by observing chatsData.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenor.huisheng.common.entity.inquiry.DoctorChatsEntity
import com.quarenor.huisheng.inquiry.mvvm.model.DoctorChatsRepository

class DoctorChatViewModel : ViewModel() {
    val chatsData = MutableLiveData<DoctorChatsEntity>()
    var repository: DoctorChatsRepository = DoctorChatsRepository()

    fun getChats(request: Map<String, String>) {
        repository.getChats(request, chatsData)
    }
}
