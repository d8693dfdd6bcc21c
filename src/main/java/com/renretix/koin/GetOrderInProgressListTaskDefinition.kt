/*
 * Creates a GetOrderInProgressListTask with the ConnectionManagerProvider resolved from the given
 * Koin scope.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shoplist.ui.presenter.tasks.GetOrderInProgressListTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetOrderInProgressListTaskDefinition :
    Function2<Scope, DefinitionParameters, GetOrderInProgressListTask> {
    /**
     * Each call constructs a fresh task, and the passed parameters are never read, so callers need
     * not supply any.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetOrderInProgressListTask =
        GetOrderInProgressListTask(scope.get<ConnectionManagerProvider>())
}
