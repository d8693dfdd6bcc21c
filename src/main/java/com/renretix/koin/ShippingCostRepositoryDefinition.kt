/*
 * Koin definition that creates a ShippingCostRepository driven by the TaskScheduler resolved from
 * the calling scope; the definition parameters passed in are unused.
 */
package com.renretix.koin

import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.services.restaurantmanager.ShippingCostRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShippingCostRepositoryDefinition : Function2<Scope, DefinitionParameters, ShippingCostRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ShippingCostRepository =
        ShippingCostRepository(scope.get<TaskScheduler>())
}
