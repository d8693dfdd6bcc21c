/*
 * Declares suspend accessors for session values; userId() and getUserId() both return a user id.
 */
package com.renretix.models.session.datasource

import com.renretix.models.session.data.UserData

interface SessionDataSource {
    suspend fun getCurrencySymbol(): String
    suspend fun getUserData(): UserData
    suspend fun getUserId(): Long
    suspend fun isLogged(): Boolean
    suspend fun userId(): Long
    suspend fun userName(): String
}
