/*
 * Provides Koin with a NetworkCountryService built on the scope's ApiClient, the same type the
 * login-methods repository definition resolves.
 */
package com.renretix.useraccount.v2.infrastructure.di

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v2.infrastructure.repositories.NetworkCountryService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkCountryServiceDefinition : (Scope, DefinitionParameters) -> NetworkCountryService {

    override fun invoke(scope: Scope, parameter: DefinitionParameters): NetworkCountryService {
        // Fails at resolution time if ApiClient is not registered in the scope.
        return NetworkCountryService(scope.get<ApiClient>())
    }
}
