/*
 * Builds a DeliveryTimeViewModel from the shop data, demand capacity and checkout repositories,
 * the same three repository types CheckOutViewModelDefinition also requests.
 */
package com.renretix.checkout.di

import com.renretix.checkout.businesslogic.viewmodels.DeliveryTimeViewModel
import com.renretix.checkout.services.repositories.CheckoutRepository
import com.renretix.models.demandcapacity.DemandCapacityRepository
import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeliveryTimeViewModelDefinition : Function2<Scope, DefinitionParameters, DeliveryTimeViewModel> {
    /**
     * The order here differs from CheckOutViewModelDefinition, with shop data first, because each
     * call must follow its own constructor's parameter order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeliveryTimeViewModel =
        DeliveryTimeViewModel(
            scope.get<ShopDataRepository>(),
            scope.get<DemandCapacityRepository>(),
            scope.get<CheckoutRepository>(),
        )
}
