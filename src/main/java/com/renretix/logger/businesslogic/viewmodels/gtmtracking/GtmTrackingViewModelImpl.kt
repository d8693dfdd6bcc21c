/*
 * Fills the tracking list from the event log repository, once when the model is built and again on
 * every loadData call.
 */
package com.renretix.logger.businesslogic.viewmodels.gtmtracking

import androidx.lifecycle.MutableLiveData
import com.renretix.models.log.EventLogRepository
import com.renretix.models.models.db.EventData

internal class GtmTrackingViewModelImpl(private val logRepository: EventLogRepository) : GtmTrackingViewModel() {

    override val gtmTrackingList = MutableLiveData<List<EventData>>()

    init {
        loadData()
    }

    override fun loadData() {
        logRepository.getTrackingLog {
            // postValue can be called from any thread, so the repository callback does not have to
            // run on the main thread.
            gtmTrackingList.postValue(it)
        }
    }

}
