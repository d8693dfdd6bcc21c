/*
 * Backs the debug screen's view model with an EventLogRepository and hands clearing straight to
 * it.
 */
package com.renretix.logger.businesslogic.viewmodels.main

import com.renretix.models.log.EventLogRepository

class MainDebugViewModelImpl(
        private val logRepository: EventLogRepository
) : MainDebugViewModel() {

    /**
     * Returns whatever the repository call returns and adds no state or checks of its own.
     */
    override fun clearData() = logRepository.clearData()
}
