/*
 * Backs a list of waiting persons. Loading and deleting each go through SelectWaitPersonRepository
 * with their own LiveData field, so a delete result arrives on deletePersonData rather than on
 * waitPersonData. Refreshing the list after a delete takes a separate getWaitPersons call.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quarenor.huisheng.common.entity.inquiry.DeletePersonEntity
import com.quarenor.huisheng.common.entity.inquiry.WaitPersonEntity
import com.quarenor.huisheng.inquiry.mvvm.model.SelectWaitPersonRepository

class SelectWaitPersonViewModel : ViewModel() {
	val waitPersonData: MutableLiveData<WaitPersonEntity> = MutableLiveData()
	val deletePersonData: MutableLiveData<DeletePersonEntity> = MutableLiveData()
	var repository: SelectWaitPersonRepository = SelectWaitPersonRepository()

	fun getWaitPersons(request: MutableMap<String, String>) {
		repository.getWaitPersons(request, waitPersonData)
	}

	fun deleteWaitPersons(request: MutableMap<String, String>) {
		repository.deleteWaitPersons(request, deletePersonData)
	}
}
