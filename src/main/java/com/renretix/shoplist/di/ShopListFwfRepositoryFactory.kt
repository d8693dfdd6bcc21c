/*
 * Koin definition that builds ShopListFwfRepository around a single local data source, resolved
 * from the scope by its parameter type.
 */
package com.renretix.shoplist.di

import com.renretix.shoplist.services.repositories.ShopListFwfRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val shopListFwfRepositoryFactory = {
        scope: Scope,
        _: DefinitionParameters,
    ->
    ShopListFwfRepository(
        localDataSource = scope.get(),
    )
}
