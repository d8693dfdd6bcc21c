/*
 * Produces a UserAddressesCitiesTask for Koin with the ConnectionManagerProvider resolved from the
 * calling scope.
 */
package com.renretix.koin

import com.renretix.presenters.useraddresses.UserAddressesCitiesTask
import com.renretix.services.core.connection.ConnectionManagerProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserAddressesCitiesTaskDefinition :
    Function2<Scope, DefinitionParameters, UserAddressesCitiesTask> {
    /**
     * Fails through scope.get if the provider is missing, and otherwise returns a newly
     * constructed task.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserAddressesCitiesTask {
        return UserAddressesCitiesTask(scope.get<ConnectionManagerProvider>())
    }
}
