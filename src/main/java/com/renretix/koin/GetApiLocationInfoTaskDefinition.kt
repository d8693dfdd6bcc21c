/*
 * Builds a GetApiLocationInfoTask for Koin by resolving its ConnectionManagerProvider from the
 * calling scope; the definition parameters are ignored.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shoplist.ui.presenter.tasks.GetApiLocationInfoTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetApiLocationInfoTaskDefinition :
    Function2<Scope, DefinitionParameters, GetApiLocationInfoTask> {
    /**
     * scope.get throws if the scope cannot resolve a ConnectionManagerProvider, and then no task
     * is created.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetApiLocationInfoTask =
        GetApiLocationInfoTask(scope.get<ConnectionManagerProvider>())
}
