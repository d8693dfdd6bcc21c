/*
 * Provides Koin with a ShopDemandViewModel built from the shop data repository and the shop demand
 * repository, both resolved by type from the invoking scope.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.repository.ShopDemandRepository
import com.renretix.detail.businesslogic.viewmodel.ShopDemandViewModel
import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopDemandViewModelDefinition : Function2<Scope, DefinitionParameters, ShopDemandViewModel> {
    override fun invoke(scope: Scope, holder: DefinitionParameters): ShopDemandViewModel {
        return ShopDemandViewModel(
            scope.get<ShopDataRepository>(),
            scope.get<ShopDemandRepository>()
        )
    }
}
