/*
 * Returns the repository's latest session while it is still live. Once its start time plus the
 * configured session duration has been reached, it returns null instead. For a live session, the
 * remaining time is the delay minus the whole seconds elapsed, and the blocking-event flag is read
 * from the repository.
 */
package com.renretix.quix.domain.services

import com.renretix.quix.domain.entities.Config
import com.renretix.quix.domain.entities.Session

class GetCurrentSession(
    private val sessionRepository: SessionRepository,
    private val validateIfLastSessionHasExpired: ValidateIfLastSessionHasExpired,
    private val calculateRemainingTimeInSecondsForSession: CalculateRemainingTimeInSecondsForSession,
) {

    operator fun invoke(config: Config): Session? {
        val lastedSession = sessionRepository.getLastedSession()
        return if (validateIfLastSessionHasExpired(
                lastedSession.startedTime,
                config.getSessionDurationInMilliseconds()
            )
        ) {
            // An expired session yields null rather than a Session with zero time left.
            null
        } else {
            Session(
                calculateRemainingTimeInSecondsForSession(
                    lastedSession.startedTime,
                    config.delayInSeconds.toLong()
                ),
                sessionRepository.aBlockingEventHasOccurred()
            )
        }
    }
}
