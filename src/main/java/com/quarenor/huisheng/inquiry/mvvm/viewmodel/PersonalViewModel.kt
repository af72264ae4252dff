/*
 * Passes a request map and the single doctortData field to PersonalRepository.getOrderNum, so the
 * repository fills the field that the screen observes; nothing else is held here.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quarenor.huisheng.common.entity.inquiry.PersonalEntity
import com.quarenor.huisheng.inquiry.mvvm.model.PersonalRepository

class PersonalViewModel : ViewModel() {
	val doctortData: MutableLiveData<PersonalEntity> = MutableLiveData()
	var repository: PersonalRepository = PersonalRepository()

	fun getOrderNum(request: MutableMap<String, String>) {
		repository.getOrderNum(request, doctortData)
	}
}
