package com.renretix.quix.domain.services

import com.renretix.quix.domain.entities.LastSession

/**
 * Where the quick offers session is kept between app launches.
 */
interface SessionRepository {
    fun createSession(startedTime: Long)
    fun getLastedSession(): LastSession
    fun aBlockingEventHasOccurred(): Boolean
    fun registerBlockingEvent()
}
