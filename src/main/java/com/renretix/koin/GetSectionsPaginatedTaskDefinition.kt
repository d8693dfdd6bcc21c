/*
 * Provides Koin with a GetSectionsPaginatedTask whose only dependency, a
 * ConnectionManagerProvider, comes from the resolving scope.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shopdetail.api.GetSectionsPaginatedTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSectionsPaginatedTaskDefinition :
    Function2<Scope, DefinitionParameters, GetSectionsPaginatedTask> {
    /**
     * The parameters argument goes unused because the task's constructor takes only the provider.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSectionsPaginatedTask =
        GetSectionsPaginatedTask(scope.get<ConnectionManagerProvider>())
}
