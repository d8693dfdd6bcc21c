/*
 * Saves a flag's enabled state by wrapping the enum's string value in a FlagStatus for the
 * repository.
 */
package com.renretix.quix.domain.actions

import com.renretix.quix.domain.entities.FlagStatus
import com.renretix.quix.domain.entities.FlagStatusName
import com.renretix.quix.domain.services.FlagsStatusRepository

class SaveVoucherFlag(private val flagsStatusRepository: FlagsStatusRepository) {
    operator fun invoke(flagStatusName: FlagStatusName, enabled: Boolean) {
        flagsStatusRepository.saveFlagStatus(FlagStatus(flagStatusName.value, enabled))
    }
}
