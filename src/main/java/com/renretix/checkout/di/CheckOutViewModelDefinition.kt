/*
 * Supplies Koin with a CheckOutViewModel assembled from five collaborators looked up in the
 * calling scope; each invocation constructs a new instance.
 */
package com.renretix.checkout.di

import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel
import com.renretix.checkout.services.repositories.CheckoutRepository
import com.renretix.checkout.services.repositories.CheckoutSupportFwfManager
import com.renretix.checkout.services.repositories.GetCheckoutConfiguration
import com.renretix.models.demandcapacity.DemandCapacityRepository
import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckOutViewModelDefinition : Function2<Scope, DefinitionParameters, CheckOutViewModel> {
    /**
     * The five lookups run left to right in argument order, and a missing binding for any of them
     * aborts construction with Koin's resolution exception.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckOutViewModel =
        CheckOutViewModel(
            scope.get<GetCheckoutConfiguration>(),
            scope.get<CheckoutSupportFwfManager>(),
            scope.get<CheckoutRepository>(),
            scope.get<DemandCapacityRepository>(),
            scope.get<ShopDataRepository>(),
        )
}
