/*
 * Builds a LocationCitiesRemoteDataSourceImpl for Koin by acting as a function from the resolving
 * scope and definition parameters to a ready instance.
 */
package com.renretix.location_flows.di

import com.renretix.location_flows.services.apiclient.LocationCitiesApiClient
import com.renretix.location_flows.services.datasource.LocationCitiesRemoteDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for LocationCitiesRemoteDataSource implementation.
 */
internal object LocationCitiesRemoteDataSourceDefinition : Function2<Scope, DefinitionParameters, LocationCitiesRemoteDataSourceImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): LocationCitiesRemoteDataSourceImpl {
        // Resolves the cities client from the current scope; Koin's get throws if no
        // LocationCitiesApiClient definition is registered.
        val client = scope.get<LocationCitiesApiClient>()
        return LocationCitiesRemoteDataSourceImpl(
            client
        )
    }
}
