/*
 * Produces a GetRepeatableOrderDetailsTask for Koin by resolving a ConnectionManagerProvider from
 * the given scope; Koin fails the lookup if no definition for that provider is reachable there.
 */
package com.renretix.koin

import com.renretix.presenters.common.GetRepeatableOrderDetailsTask
import com.renretix.services.core.connection.ConnectionManagerProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRepeatableOrderDetailsTaskFactory : Function2<Scope, DefinitionParameters, GetRepeatableOrderDetailsTask> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRepeatableOrderDetailsTask {
        return GetRepeatableOrderDetailsTask(scope.get<ConnectionManagerProvider>())
    }
}
