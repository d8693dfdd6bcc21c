/*
 * Supplies ShippingCostRepository through a Koin scope lookup wrapped as a Function0; resolution
 * failures surface from invoke, not from the constructor, because nothing is fetched earlier.
 */
package com.renretix.shopdetail.presenter

import com.renretix.services.restaurantmanager.ShippingCostRepository
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class InjectShippingCostRepository(
        private val scope: Scope,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : Function0<ShippingCostRepository> {
    override fun invoke(): ShippingCostRepository = this.scope.get(ShippingCostRepository::class, this.qualifier, this.parameters)
}
