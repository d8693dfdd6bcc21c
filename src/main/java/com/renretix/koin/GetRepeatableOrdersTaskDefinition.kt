/*
 * Resolves a ConnectionManagerProvider from the Koin scope and wraps it in a new
 * GetRepeatableOrdersTask.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shoplist.ui.presenter.tasks.GetRepeatableOrdersTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRepeatableOrdersTaskDefinition :
    Function2<Scope, DefinitionParameters, GetRepeatableOrdersTask> {
    /**
     * If the scope has no ConnectionManagerProvider, scope.get throws and no task is created.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRepeatableOrdersTask =
        GetRepeatableOrdersTask(scope.get<ConnectionManagerProvider>())
}
