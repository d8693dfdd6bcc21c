/*
 * Suspending reads of the session's user data and of the user's numeric id.
 */
package com.renretix.models.session.interfaces

import com.renretix.models.session.data.UserData

interface UserDataRepository {
    suspend fun getUserData(): UserData
    suspend fun getUserId(): Long
}
