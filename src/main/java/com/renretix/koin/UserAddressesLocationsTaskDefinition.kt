/*
 * Builds a UserAddressesLocationsTask for Koin, passing it the ConnectionManagerProvider looked up
 * in the scope.
 */
package com.renretix.koin

import com.renretix.presenters.useraddresses.UserAddressesLocationsTask
import com.renretix.services.core.connection.ConnectionManagerProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserAddressesLocationsTaskDefinition :
    Function2<Scope, DefinitionParameters, UserAddressesLocationsTask> {
    /**
     * The object holds no state, so the same instance can build any number of tasks, and the
     * parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserAddressesLocationsTask {
        return UserAddressesLocationsTask(scope.get<ConnectionManagerProvider>())
    }
}
