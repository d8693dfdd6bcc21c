/*
 * Builds a UserNotificationManager from the ConnectionManagerProvider in the resolving scope,
 * fresh on each request since it is a factory. If no provider is declared, resolution fails at
 * request time.
 */
package com.renretix.koin

import com.renretix.managers.UserNotificationManager
import com.renretix.services.core.connection.ConnectionManagerProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserNotificationManagerDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, UserNotificationManager> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserNotificationManager =
        UserNotificationManager(
            p1.get<ConnectionManagerProvider>()
        )
}
