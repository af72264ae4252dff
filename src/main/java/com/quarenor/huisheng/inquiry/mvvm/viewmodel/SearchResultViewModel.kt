/*
 * Sends a request map and the doctortData field to SearchResultRepository.getDoctors; the screen
 * observes that field for the DoctorEntity result, and the view model holds no other state.
 */
package com.quarenor.huisheng.inquiry.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quarenor.huisheng.common.entity.inquiry.DoctorEntity
import com.quarenor.huisheng.inquiry.mvvm.model.SearchResultRepository

class SearchResultViewModel : ViewModel() {
	val doctortData: MutableLiveData<DoctorEntity> = MutableLiveData()
	var repository: SearchResultRepository = SearchResultRepository()

	fun getDoctors(request: MutableMap<String, String>) {
		repository.getDoctors(request, doctortData)
	}
}
