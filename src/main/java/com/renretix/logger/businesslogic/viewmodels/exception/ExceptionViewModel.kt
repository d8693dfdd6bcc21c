/*
 * Abstract view model contract: LiveData holding exception events, plus loadData to refill it.
 */
package com.renretix.logger.businesslogic.viewmodels.exception

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.models.models.db.EventData

abstract class ExceptionViewModel : ViewModel() {
    abstract val exceptionsList: MutableLiveData<List<EventData>>
    abstract fun loadData()
}
