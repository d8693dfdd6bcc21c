/*
 * Produces a SeeOrderInformationRepository from cart, shop and location repositories resolved in
 * the supplied Koin scope.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.repository.SeeOrderInformationRepository
import com.renretix.models.cart.CartRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SeeOrderInformationRepositoryFactory :
    (Scope, DefinitionParameters) -> SeeOrderInformationRepository {

    /**
     * The expression body builds a new repository on each call. All three lookups are by type
     * only, in the constructor's argument order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SeeOrderInformationRepository =
        SeeOrderInformationRepository(
            scope.get<CartRepository>(),
            scope.get<ShopDataRepository>(),
            scope.get<LocationDataRepository>()
        )
}
