/*
 * Creates, updates and loads a wait person through one CreateWaitPersonRepository, giving each
 * call its own LiveData so observers can tell the three results apart.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarenor.huisheng.common.entity.inquiry.CreateWaitPersonEntity
import com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntityItem
import com.quarenor.huisheng.inquiry.mvvm.model.CreateWaitPersonRepository

class CreateWaitPersonViewModel : ViewModel() {
    val createPersonData = MutableLiveData<CreateWaitPersonEntity>()
    /**
     * Update results share the CreateWaitPersonEntity type with createPersonData but are handed to
     * this separate field, so an observer of creates is not the one that receives an update.
     */
    val updataPersonData = MutableLiveData<CreateWaitPersonEntity>()
    val waitPersonData = MutableLiveData<WaitPersonEntityItem>()
    var repository: CreateWaitPersonRepository = CreateWaitPersonRepository()

    fun createPerson(request: Map<String, String>) {
        repository.createPerson(request, createPersonData)
    }

    fun updateWaitPerson(request: Map<String, String>) {
        repository.updateWaitPerson(request, updataPersonData)
    }

    fun getWaitPersonInfo(request: Map<String, String>) {
        repository.getWaitPersonInfo(request, waitPersonData)
    }
}
