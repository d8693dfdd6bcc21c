/*
 * Runs the user update through the shared ConnectionManager: createRequest supplies an
 * UpdateUserInterface, its PUT Observable is built, and executeService runs it and reports to the
 * callback.
 */
package com.renretix.services.usermanager.update

import com.renretix.models.models.profile.User
import com.renretix.models.results.RegisterUpdateUserResult
import com.renretix.services.core.connection.ConnectionCallback
import com.renretix.services.core.connection.ConnectionManager
import io.reactivex.disposables.Disposable

class UpdateUserConnectionManager(private val connectionManager: ConnectionManager<RegisterUpdateUserResult, UpdateUserInterface>) {

    /**
     * Returns the Disposable so the caller can drop the subscription.
     */
    fun invokeUpdateUser(user: User, countryId: String, callback: ConnectionCallback<RegisterUpdateUserResult>): Disposable =
        connectionManager.executeService(connectionManager.createRequest(UpdateUserInterface::class.java).updateUser(user, countryId), callback)
}
