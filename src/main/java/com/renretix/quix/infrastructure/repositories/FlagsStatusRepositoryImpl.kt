/*
 * Stores flag statuses in memory in a concurrent queue, keyed by name. Saving replaces any entry
 * with the same name. Reading an unknown name yields a new FlagStatus carrying false.
 */
package com.renretix.quix.infrastructure.repositories

import com.renretix.quix.domain.entities.FlagStatus
import com.renretix.quix.domain.services.FlagsStatusRepository
import java.util.concurrent.LinkedBlockingQueue

internal class FlagsStatusRepositoryImpl : FlagsStatusRepository {

    internal val flags: LinkedBlockingQueue<FlagStatus> = LinkedBlockingQueue()

    override fun getFlagStatus(flagName: String): FlagStatus =
            flags.find { flagName == it.name } ?: FlagStatus(flagName, false)

    override fun saveFlagStatus(flagStatus: FlagStatus) {
        flags.find { flagStatus.name == it.name }?.let {
            flags.remove(it)
        }
        flags.add(flagStatus)
    }
}
