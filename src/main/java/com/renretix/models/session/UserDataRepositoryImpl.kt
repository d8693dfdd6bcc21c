/*
 * Serves the user's profile and id by delegating each suspend call to the injected
 * SessionDataSource.
 */
package com.renretix.models.session

import com.renretix.models.session.data.UserData
import com.renretix.models.session.datasource.SessionDataSource
import com.renretix.models.session.interfaces.UserDataRepository

class UserDataRepositoryImpl(
    private val sessionDataSource: SessionDataSource,
) : UserDataRepository {
    override suspend fun getUserData(): UserData =
        sessionDataSource.getUserData()

    /**
     * Uses getUserId(), which SessionDataSourceImpl reads straight from the Session without
     * building a UserData.
     */
    override suspend fun getUserId(): Long =
        sessionDataSource.getUserId()
}
