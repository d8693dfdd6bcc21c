/*
 * Abstract view model contract for Fwf events: a LiveData list, a reload method, and a text filter
 * over that list.
 */
package com.renretix.logger.businesslogic.viewmodels.fwf

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.models.models.db.EventData

abstract class FwfViewModel : ViewModel() {
    abstract val fwfList: MutableLiveData<List<EventData>>
    abstract fun loadData()
    abstract fun searchByText(text: String?)
}
