/*
 * Builds an AutoCompleteRemoteDataSourceImpl for Koin by acting as a function from the resolving
 * scope and definition parameters to a ready instance.
 */
package com.renretix.location_flows.di

import com.renretix.location_flows.services.apiclient.AutoCompleteApiClient
import com.renretix.location_flows.services.datasource.AutoCompleteRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for AutoCompleteRemoteDataSource implementation.
 */
internal object AutoCompleteRemoteDataSourceDefinition : Function2<Scope, DefinitionParameters, AutoCompleteRemoteDataSourceImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): AutoCompleteRemoteDataSourceImpl {
        // Resolves the client from the scope that is building this instance; Koin's get throws if
        // no AutoCompleteApiClient definition is registered.
        val client = scope.get<AutoCompleteApiClient>()
        return AutoCompleteRemoteDataSourceImpl(
            client
        )
    }
}
