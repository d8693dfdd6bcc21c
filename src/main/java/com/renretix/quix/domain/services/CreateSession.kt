/*
 * Records the current time as a new session start in the repository. Returns a Session with the
 * full configured delay remaining and no blocking event.
 */
package com.renretix.quix.domain.services

import com.renretix.quix.domain.DateTime
import com.renretix.quix.domain.entities.Config
import com.renretix.quix.domain.entities.Session

class CreateSession(
    private val sessionRepository: SessionRepository,
    private val dateTime: DateTime,
) {
    operator fun invoke(config: Config): Session {
        sessionRepository.createSession(dateTime.nowInMilliseconds())
        return Session(config.delayInSeconds.toLong(), aBlockingEventHasOccurred = false)
    }
}
