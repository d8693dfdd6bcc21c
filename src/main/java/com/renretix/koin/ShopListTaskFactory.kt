/*
 * Builds a ShopListTask for Koin; its sole constructor argument, a ConnectionManagerProvider,
 * comes from the scope given to invoke, and each call constructs a new task.
 */
package com.renretix.koin

import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shoplist.ui.presenter.tasks.ShopListTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopListTaskFactory : Function2<Scope, DefinitionParameters, ShopListTask> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopListTask {
        return ShopListTask(scope.get<ConnectionManagerProvider>())
    }
}
