/*
 * Assembles ProductListRepository from five collaborators resolved from the scope: shops,
 * location, cache, the support data source and the main data source.
 */
package com.renretix.productlist.di

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.productlist.services.repositories.ProductListRepository
import com.renretix.productlist.services.repositories.ShopsRepository
import com.renretix.productlist.services.source.CacheDataSource
import com.renretix.productlist.services.source.ProductListDataSource
import com.renretix.productlist.services.source.ProductListSupportDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductListRepositoryDefinition : (Scope, DefinitionParameters) -> ProductListRepository {
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProductListRepository {

        // ShopsRepository wraps its own ProductListSupportDataSource, and both are factories. The
        // repository therefore holds two separate support data sources, each with its own support
        // API client, while the cache is the one shared single.
        return ProductListRepository(
            scope.get<ShopsRepository>(),
            scope.get<LocationDataRepository>(),
            scope.get<CacheDataSource>(),
            scope.get<ProductListSupportDataSource>(),
            scope.get<ProductListDataSource>()
        )
    }
}
