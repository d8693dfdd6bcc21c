/*
 * Builds the support data source over the support API client. DataSourceModule registers it under
 * ProductListSupportDataSource as a factory.
 */
package com.renretix.productlist.di

import com.renretix.productlist.services.apiclient.SupportProductListApiClient
import com.renretix.productlist.services.source.impl.ProductListSupportDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductListSupportDataSourceDefinition : (Scope, DefinitionParameters) -> ProductListSupportDataSourceImpl {
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProductListSupportDataSourceImpl {

        // The client is registered as a factory, so each data source gets a new
        // SupportProductListApiClientImpl.
        return ProductListSupportDataSourceImpl(
            scope.get<SupportProductListApiClient>()
        )
    }
}
