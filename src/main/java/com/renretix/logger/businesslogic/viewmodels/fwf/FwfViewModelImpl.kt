/*
 * Loads Fwf events from the log repository into a private master list and publishes it; each
 * search filters the master list and publishes the result.
 */
package com.renretix.logger.businesslogic.viewmodels.fwf

import androidx.lifecycle.MutableLiveData
import com.renretix.logger.businesslogic.extension.containsText
import com.renretix.models.log.EventLogRepository
import com.renretix.models.models.db.EventData

class FwfViewModelImpl(
    private val logRepository: EventLogRepository
) : FwfViewModel() {

    override val fwfList = MutableLiveData<List<EventData>>()
    /**
     * Holds the full load so each search filters every event, not the previous results.
     */
    private val fwfListOriginal = mutableListOf<EventData>()

    init {
        loadData()
    }

    override fun loadData() {
        logRepository.getFwfLog { fwfs ->
            fwfListOriginal.clear()
            fwfListOriginal.addAll(fwfs)
            fwfList.postValue(fwfListOriginal)
        }
    }

    override fun searchByText(text: String?) {
        // Null text restores the full list; until a load arrives, any search yields an empty list.
        val resultsFwf = if (text != null) {
            fwfListOriginal.filter { event -> event.containsText(text) }
        } else {
            fwfListOriginal
        }
        fwfList.postValue(resultsFwf)
    }
}
