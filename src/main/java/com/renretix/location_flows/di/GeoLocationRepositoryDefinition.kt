/*
 * Builds a GeoLocationRepositoryImpl around the data source fetched from the Koin scope.
 */
package com.renretix.location_flows.di

import com.renretix.location_flows.services.datasource.GeoLocationRemoteDataSource
import com.renretix.location_flows.services.repositories.GeoLocationRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GeoLocationRepositoryDefinition : Function2<Scope, DefinitionParameters, GeoLocationRepositoryImpl> {
    /**
     * GeoLocationRemoteDataSource is a single in DataSourcesModule, so every repository built here
     * shares one instance, created on its first lookup.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GeoLocationRepositoryImpl =
        GeoLocationRepositoryImpl(scope.get<GeoLocationRemoteDataSource>())
}
