/*
 * Builds a LauncherTask from a ConnectionManagerProvider and a ShopListTask, both resolved through
 * the same Koin scope.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shoplist.ui.presenter.tasks.LauncherTask
import com.renretix.shoplist.ui.presenter.tasks.ShopListTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LauncherTaskDefinition :
    Function2<Scope, DefinitionParameters, LauncherTask> {
    /**
     * The ShopListTask also comes from the container, so it needs its own definition reachable
     * from this scope, or this call fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LauncherTask =
        LauncherTask(scope.get<ConnectionManagerProvider>(), scope.get<ShopListTask>())
}
