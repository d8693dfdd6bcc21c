/*
 * Resolves RestaurantHoursAndScheduleManager from a Koin scope on demand; constructing this object
 * performs no lookup, and each invoke repeats it with the same qualifier and parameters.
 */
package com.renretix.shopdetail.presenter

import com.renretix.managers.RestaurantHoursAndScheduleManager
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class InjectRestaurantHoursAndScheduleManager(
        private val scope: Scope,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : Function0<RestaurantHoursAndScheduleManager> {
    override fun invoke(): RestaurantHoursAndScheduleManager = this.scope.get(RestaurantHoursAndScheduleManager::class, this.qualifier, this.parameters)
}
