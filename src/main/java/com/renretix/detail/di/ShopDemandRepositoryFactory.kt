/*
 * Constructs a ShopDemandRepository for Koin from the shop data repository, the shop demand data
 * source and the location repository, each resolved by type in the given scope.
 */
package com.renretix.detail.di

import com.renretix.detail.businesslogic.datasource.ShopDemandDataSource
import com.renretix.detail.businesslogic.repository.ShopDemandRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShopDemandRepositoryFactory : (Scope, DefinitionParameters) -> ShopDemandRepository {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShopDemandRepository {
        // Argument order must match the ShopDemandRepository constructor, and a missing definition
        // for any of the three makes this lookup fail.
        return ShopDemandRepository(
            scope.get<ShopDataRepository>(),
            scope.get<ShopDemandDataSource>(),
            scope.get<LocationDataRepository>()
        )
    }

}
