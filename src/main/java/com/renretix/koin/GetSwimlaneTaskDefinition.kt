/*
 * Turns a Koin scope into a GetSwimlaneTask by looking up the ConnectionManagerProvider it needs.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shoplist.ui.presenter.tasks.GetSwimlaneTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSwimlaneTaskDefinition :
    Function2<Scope, DefinitionParameters, GetSwimlaneTask>{
    /**
     * Any DefinitionParameters passed in are discarded, and a new task is returned on every call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSwimlaneTask =
        GetSwimlaneTask(scope.get<ConnectionManagerProvider>())
}
