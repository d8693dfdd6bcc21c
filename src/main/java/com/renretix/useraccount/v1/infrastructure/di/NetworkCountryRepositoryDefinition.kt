/*
 * Koin definition that builds a NetworkCountryRepository on top of the ApiClient found in the
 * scope. The repository therefore uses whatever client that binding supplies.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.useraccount.v1.infrastructure.repositories.NetworkCountryRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NetworkCountryRepositoryDefinition : Function2<Scope, DefinitionParameters, NetworkCountryRepository> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): NetworkCountryRepository {
        val apiClient: ApiClient = scope.get()
        return NetworkCountryRepository(apiClient)
    }
}
