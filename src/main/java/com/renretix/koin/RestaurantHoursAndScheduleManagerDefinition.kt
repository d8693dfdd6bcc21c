/*
 * Builds a RestaurantHoursAndScheduleManager from a NotificationToastManger taken from the scope.
 * Both are factories, so each call here also builds a new toast manager, which in turn resolves
 * the shared VerticalTextManager.
 */
package com.renretix.koin

import com.renretix.managers.NotificationToastManger
import com.renretix.managers.RestaurantHoursAndScheduleManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RestaurantHoursAndScheduleManagerDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, RestaurantHoursAndScheduleManager> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): RestaurantHoursAndScheduleManager =
        RestaurantHoursAndScheduleManager(
            p1.get<NotificationToastManger>()
        )
}
