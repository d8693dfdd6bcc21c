/*
 * Builds the support API client implementation from the same three service components the main
 * product list API client uses, resolved from the scope on each request.
 */
package com.renretix.productlist.di

import com.renretix.productlist.services.apiclient.client.SupportProductListApiClientImpl
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SupportProductListApiClientDefinition : (Scope, DefinitionParameters) -> SupportProductListApiClientImpl {
    override fun invoke(scope: Scope, definition: DefinitionParameters): SupportProductListApiClientImpl {

        // Registered as a factory, so every support data source gets a new client. The three
        // components keep whatever lifetime their own bindings give them.
        return SupportProductListApiClientImpl(
            scope.get<ApiClient>(),
            scope.get<ApiManager>(),
            scope.get<ServiceErrorManager>()
        )
    }
}
