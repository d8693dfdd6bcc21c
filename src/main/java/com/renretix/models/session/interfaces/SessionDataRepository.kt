/*
 * Suspending queries about the current session: whether a user is logged in, who they are, and
 * which currency symbol applies.
 */
package com.renretix.models.session.interfaces

interface SessionDataRepository {
    suspend fun isUserLogged(): Boolean
    suspend fun getUserId(): Long?
    suspend fun getCurrencySymbol(): String?
}
