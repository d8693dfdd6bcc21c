package com.renretix.quix.infrastructure.repositories

import com.renretix.quix.domain.entities.LastSession
import com.renretix.quix.domain.services.SessionRepository
import com.renretix.quix.infrastructure.QuixPreferences

private const val KEY_SESSION_STARTED_TIME = "quix_session_started_time"
private const val KEY_BLOCKING_EVENT = "quix_session_blocking_event"

/**
 * Keeps the session start and its blocking event in the preferences, so they outlive the app
 * process. A new session clears the blocking event.
 */
internal class SessionRepositoryImpl(private val preferences: QuixPreferences) : SessionRepository {

    override fun createSession(startedTime: Long) {
        preferences.setLong(KEY_SESSION_STARTED_TIME, startedTime)
        preferences.remove(KEY_BLOCKING_EVENT)
    }

    override fun getLastedSession(): LastSession = LastSession(preferences.getLong(KEY_SESSION_STARTED_TIME))

    override fun aBlockingEventHasOccurred(): Boolean = preferences.getBoolean(KEY_BLOCKING_EVENT)

    override fun registerBlockingEvent() {
        preferences.setBoolean(KEY_BLOCKING_EVENT, true)
    }
}
