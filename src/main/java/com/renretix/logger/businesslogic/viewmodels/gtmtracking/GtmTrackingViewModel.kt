/*
 * Contract for a screen model that exposes logged tracking events as observable data and can
 * reload them on demand.
 */
package com.renretix.logger.businesslogic.viewmodels.gtmtracking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretix.models.models.db.EventData

abstract class GtmTrackingViewModel : ViewModel() {

    abstract val gtmTrackingList: MutableLiveData<List<EventData>>
    abstract fun loadData()

}
