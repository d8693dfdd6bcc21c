/*
 * Builds the cache data source with no dependencies. DataSourceModule registers it as a single, so
 * every consumer shares one instance.
 */
package com.renretix.productlist.di

import com.renretix.productlist.services.cache.ProductListCacheDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CacheDataSourceDefinition : (Scope, DefinitionParameters) -> ProductListCacheDataSource {
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProductListCacheDataSource {

        return ProductListCacheDataSource()
    }
}
