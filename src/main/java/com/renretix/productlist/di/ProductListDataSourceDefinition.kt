/*
 * Builds the main product list data source from the API client and the cache. DataSourceModule
 * registers it under ProductListDataSource as a factory.
 */
package com.renretix.productlist.di

import com.renretix.productlist.services.apiclient.ProductListApiClient
import com.renretix.productlist.services.source.CacheDataSource
import com.renretix.productlist.services.source.impl.ProductListDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductListDataSourceDefinition : (Scope, DefinitionParameters) -> ProductListDataSourceImpl {
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProductListDataSourceImpl {

        // The API client is a factory, so each data source gets a new client; the cache stays the
        // one shared instance.
        return ProductListDataSourceImpl(
            scope.get<ProductListApiClient>(),
            scope.get<CacheDataSource>()
        )
    }
}
