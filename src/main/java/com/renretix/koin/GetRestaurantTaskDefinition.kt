/*
 * Builds a GetRestaurantTask from two scope lookups, a ConnectionManagerProvider and a
 * RestaurantHoursAndScheduleManager, for Koin to hand out.
 */
package com.renretix.koin

import com.renretix.managers.RestaurantHoursAndScheduleManager
import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.shoplist.ui.presenter.tasks.GetRestaurantTask
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRestaurantTaskDefinition :
    Function2<Scope, DefinitionParameters, GetRestaurantTask> {
    /**
     * Both dependencies must resolve in the scope, and the arguments are evaluated left to right,
     * so a missing provider fails before the manager is requested.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRestaurantTask =
        GetRestaurantTask(scope.get<ConnectionManagerProvider>(), scope.get<RestaurantHoursAndScheduleManager>())
}
