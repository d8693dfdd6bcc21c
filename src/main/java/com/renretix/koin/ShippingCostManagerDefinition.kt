/*
 * Koin definition that creates a ShippingCostManager around the LocationTrackingManager resolved
 * from the calling scope; the definition parameters passed in are unused.
 */
package com.renretix.koin

import com.renretix.managers.LocationTrackingManager
import com.renretix.services.restaurantmanager.ShippingCostManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShippingCostManagerDefinition : Function2<Scope, DefinitionParameters, ShippingCostManager> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ShippingCostManager =
        ShippingCostManager(scope.get<LocationTrackingManager>())
}
