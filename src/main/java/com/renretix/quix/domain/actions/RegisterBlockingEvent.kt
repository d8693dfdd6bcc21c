/*
 * Checks whether an event type is listed as blocking in the fetched config and, if so, records a
 * blocking event in the session.
 */
package com.renretix.quix.domain.actions

import com.renretix.quix.domain.entities.Config
import com.renretix.quix.domain.services.SessionRepository

class RegisterBlockingEvent(private val getQuickOfferConfig: GetQuixConfig, private val quickOffersSession: SessionRepository
) {
    suspend operator fun invoke(eventType: String): Boolean {
        val quickOfferConfig: Config? = getQuickOfferConfig()
        val blockingEvents = quickOfferConfig?.blockingEvents
        // A null config, or a list lacking the type, returns false without touching the session.
        return if (blockingEvents != null && blockingEvents.contains(eventType)) {
            quickOffersSession.registerBlockingEvent()
            true
        } else {
            false
        }
    }
}
