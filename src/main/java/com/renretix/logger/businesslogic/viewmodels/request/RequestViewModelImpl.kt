/*
 * Fills a LiveData list of EventData from the repository's services log as soon as the view model
 * is created, and again on each loadData call.
 */
package com.renretix.logger.businesslogic.viewmodels.request

import androidx.lifecycle.MutableLiveData

import com.renretix.models.log.EventLogRepository
import com.renretix.models.models.db.EventData

class RequestViewModelImpl(
        private val logRepository: EventLogRepository
) : RequestViewModel() {

    /**
     * Starts empty, so observers get no value until the first load delivers one.
     */
    override val requestList = MutableLiveData<List<EventData>>()

    init {
        loadData()
    }

    /**
     * postValue is used because LiveData allows it from any thread, so the callback may run off
     * the main thread.
     */
    override fun loadData() = logRepository.getServicesLog {
        requestList.postValue(it)
    }
}
