/*
 * Builds the login-methods repository for Koin. It pairs a login-methods client, which
 * ApiClientFactory creates from the scope's ApiClient, with the Gson instance from the scope.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.google.gson.Gson
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v2.infrastructure.repositories.ApiLoginMethodsRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApiLoginMethodsRepositoryDefinition : (Scope, DefinitionParameters) -> ApiLoginMethodsRepository {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): ApiLoginMethodsRepository {
        // ApiClient and Gson must both be registered in this scope, or this call fails when the
        // repository is first requested.
        return ApiLoginMethodsRepository(
            loginMethodsClient = ApiClientFactory.createLoginMethodsClient(scope.get<ApiClient>()),
            gson = scope.get<Gson>()
        )
    }
}
