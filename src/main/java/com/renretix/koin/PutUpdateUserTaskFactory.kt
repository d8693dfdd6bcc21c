/*
 * Creates a PutUpdateUserTask from a ConnectionManagerProvider and a Session, both resolved from
 * the Koin scope on each invoke, provider first, so a missing provider fails before the Session
 * lookup.
 */
package com.renretix.koin

import com.renretix.models.models.Session
import com.renretix.presenters.billing.task.PutUpdateUserTask
import com.renretix.services.core.connection.ConnectionManagerProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PutUpdateUserTaskFactory : Function2<Scope, DefinitionParameters, PutUpdateUserTask> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PutUpdateUserTask {
        return PutUpdateUserTask(
            scope.get<ConnectionManagerProvider>(),
            scope.get<Session>()
        )
    }
}
