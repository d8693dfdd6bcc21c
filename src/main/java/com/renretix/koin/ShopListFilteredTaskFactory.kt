/*
 * Creates a ShopListFilteredTask for Koin definitions, resolving its ConnectionManagerProvider
 * from the scope passed to invoke each time a new task is requested.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shoplist.ui.presenter.tasks.ShopListFilteredTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopListFilteredTaskFactory: Function2<Scope, DefinitionParameters, ShopListFilteredTask> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopListFilteredTask {
        return ShopListFilteredTask(scope.get<ConnectionManagerProvider>())
    }
}
