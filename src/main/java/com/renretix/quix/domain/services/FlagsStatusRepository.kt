package com.renretix.quix.domain.services

import com.renretix.quix.domain.entities.FlagStatus

/**
 * Reads and saves a flag's status by the flag's name.
 */
interface FlagsStatusRepository {
    fun getFlagStatus(flagName: String): FlagStatus
    fun saveFlagStatus(flagStatus: FlagStatus)
}
