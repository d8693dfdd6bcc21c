/*
 * Builds a GroupTask for Koin from the scope's ConnectionManagerProvider and ignores any
 * definition parameters.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shoplist.ui.presenter.tasks.GroupTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GroupTaskDefinition :
    Function2<Scope, DefinitionParameters, GroupTask> {
    /**
     * scope.get throws when the provider cannot be resolved.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GroupTask =
        GroupTask(scope.get<ConnectionManagerProvider>())
}
