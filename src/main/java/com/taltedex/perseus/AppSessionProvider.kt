package com.taltedex.perseus

import com.taltedex.persistence.cache.LocalStorage
import java.util.concurrent.TimeUnit

/**
 * A session lasts while the app keeps asking for it; after 30 minutes without a request the next
 * one starts a new session.
 */
class AppSessionProvider(private val perseusLocalStorage: LocalStorage) {

    @Synchronized
    fun getSessionId(): String {
        val now = System.currentTimeMillis()
        val lastUse = perseusLocalStorage.getLong(SESSION_LAST_USE_KEY, 0L)
        val sessionId = perseusLocalStorage.getString(SESSION_ID_KEY)
            ?.takeIf { now - lastUse < SESSION_TIMEOUT }
            ?: PerseusRandomIdGenerator.createUniqueIdentifier().also { perseusLocalStorage.putString(SESSION_ID_KEY, it) }
        perseusLocalStorage.putLong(SESSION_LAST_USE_KEY, now)
        return sessionId
    }

    companion object {
        private const val SESSION_ID_KEY = "perseus_session_id"
        private const val SESSION_LAST_USE_KEY = "perseus_session_last_use"
        private val SESSION_TIMEOUT = TimeUnit.MINUTES.toMillis(30)
    }
}
