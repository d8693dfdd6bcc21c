/*
 * Builds the data repository implementation on top of the cache data source. RepositoryModule
 * exposes it under the ProductListDataRepository type.
 */
package com.renretix.productlist.di

import com.renretix.productlist.services.repositories.ProductListDataRepositoryImpl
import com.renretix.productlist.services.source.CacheDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductListDataRepositoryDefinition : (Scope, DefinitionParameters) -> ProductListDataRepositoryImpl {
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProductListDataRepositoryImpl {

        // CacheDataSource is a single, so this repository shares its cache instance with the data
        // sources and ProductListRepository.
        return ProductListDataRepositoryImpl(
            scope.get<CacheDataSource>()
        )
    }
}
