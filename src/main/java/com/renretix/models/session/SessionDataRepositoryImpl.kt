/*
 * Exposes currency symbol, user id and login state by delegating each suspend call to a
 * SessionDataSource.
 */
package com.renretix.models.session

import com.renretix.models.session.datasource.SessionDataSource
import com.renretix.models.session.interfaces.SessionDataRepository

class SessionDataRepositoryImpl(
    private val sessionDataSource: SessionDataSource
) : SessionDataRepository {
    override suspend fun getCurrencySymbol(): String =
        sessionDataSource.getCurrencySymbol()

    /**
     * Uses userId(), while UserDataRepositoryImpl uses getUserId(); in SessionDataSourceImpl this
     * path builds a UserData first.
     */
    override suspend fun getUserId(): Long =
        sessionDataSource.userId()

    override suspend fun isUserLogged(): Boolean =
        sessionDataSource.isLogged()
}
