/*
 * Supplies Koin with a GroceriesShopDetailViewModel by resolving its five dependencies from the
 * scope it is invoked in, including the free-delivery progress manager and the shelve flows.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.manager.interfaces.FreeDeliveryProgressManager
import com.renretix.detail.businesslogic.repository.ShopDemandRepository
import com.renretix.detail.businesslogic.tracking.manager.ShelveDetailTrackingManager
import com.renretix.detail.businesslogic.viewmodel.GroceriesShopDetailViewModel
import com.renretix.detail.views.activity.commons.ShopDetailShelveFlows
import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GroceriesShopDetailViewModelDefinition : Function2<Scope, DefinitionParameters, GroceriesShopDetailViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): GroceriesShopDetailViewModel {
        // Arguments are positional and each is resolved by its own type, so the get calls must
        // follow the constructor's parameter order. Whether instances are shared depends on how
        // each type is defined.
        return GroceriesShopDetailViewModel(
            scope.get<FreeDeliveryProgressManager>(),
            scope.get<ShopDetailShelveFlows>(),
            scope.get<ShopDataRepository>(),
            scope.get<ShopDemandRepository>(),
            scope.get<ShelveDetailTrackingManager>()
        )
    }
}
