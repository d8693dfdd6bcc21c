/*
 * Declares a view model contract that loads event records and exposes them as observable LiveData.
 */
package com.renretix.logger.businesslogic.viewmodels.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renretix.models.models.db.EventData

abstract class RequestViewModel : ViewModel() {

    abstract fun loadData()

    /**
     * Declared mutable, so holders of the view model can also set the list.
     */
    abstract val requestList: MutableLiveData<List<EventData>>
}
