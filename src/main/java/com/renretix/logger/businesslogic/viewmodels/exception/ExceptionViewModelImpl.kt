/*
 * Loads exception events from the log repository on construction and on each loadData call,
 * publishing them as LiveData.
 */
package com.renretix.logger.businesslogic.viewmodels.exception

import androidx.lifecycle.MutableLiveData
import com.renretix.models.log.EventLogRepository
import com.renretix.models.models.db.EventData

class ExceptionViewModelImpl(
    private val logRepository: EventLogRepository
) : ExceptionViewModel() {

    override val exceptionsList = MutableLiveData<List<EventData>>()

    init {
        loadData()
    }

    override fun loadData() {
        // postValue lets the repository callback post from any thread.
        logRepository.getExceptionsLog { exceptions ->
            exceptionsList.postValue(exceptions)
        }
    }
}
