/*
 * Adapts a Session to SessionDataSource by wrapping synchronous reads in suspendCoroutine and
 * resuming at once. getCurrencySymbol and getUserId read the Session directly, while isLogged,
 * userId and userName each build a fresh UserData through getUserData and read one field.
 */
package com.renretix.models.session.datasource

import com.renretix.models.models.Session
import com.renretix.models.session.data.UserData
import com.renretix.models.session.data.asUserData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SessionDataSourceImpl(
    private val session: Session,
) : SessionDataSource {
    /**
     * A null symbol becomes an empty string.
     */
    override suspend fun getCurrencySymbol(): String =
        suspendCoroutine { continuation ->
            continuation.resume(session.currencySymbol ?: "")
        }

    override suspend fun getUserData(): UserData =
        suspendCoroutine { continuation ->
            try {
                // An exception while copying fields reaches the suspended caller.
                continuation.resume(session.asUserData())
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }

    override suspend fun getUserId(): Long =
        suspendCoroutine { continuation ->
            continuation.resume(session.userId)
        }

    override suspend fun isLogged(): Boolean =
        getUserData().isLogged

    override suspend fun userId(): Long =
        getUserData().userId

    /**
     * A null name becomes an empty string.
     */
    override suspend fun userName(): String =
        getUserData().userName ?: ""
}
