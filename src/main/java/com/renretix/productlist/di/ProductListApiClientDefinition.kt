/*
 * Builds the product list API client implementation from three service components that are
 * resolved from the Koin scope when the client is requested.
 */
package com.renretix.productlist.di

import com.renretix.productlist.services.apiclient.client.ProductListApiClientImpl
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProductListApiClientDefinition : (Scope, DefinitionParameters) -> ProductListApiClientImpl {
    override fun invoke(scope: Scope, definition: DefinitionParameters): ProductListApiClientImpl {

        // Koin throws at get if ApiClient, ApiManager or ServiceErrorManager has no binding in the
        // container.
        return ProductListApiClientImpl(
            scope.get<ApiClient>(),
            scope.get<ApiManager>(),
            scope.get<ServiceErrorManager>()
        )
    }
}
