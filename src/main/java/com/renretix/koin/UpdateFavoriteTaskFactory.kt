/*
 * Produces an UpdateFavoriteTask for Koin, constructing it on every invoke with the
 * ConnectionManagerProvider resolved from the scope the definition lambda supplies.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shoplist.ui.presenter.tasks.UpdateFavoriteTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateFavoriteTaskFactory : Function2<Scope, DefinitionParameters, UpdateFavoriteTask> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateFavoriteTask {
        return UpdateFavoriteTask(scope.get<ConnectionManagerProvider>())
    }
}
