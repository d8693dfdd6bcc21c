/*
 * Builds a LocationCitiesRepositoryImpl from the cities data source and LocationDataRepository,
 * both resolved by type alone.
 */
package com.renretix.location_flows.di

import com.renretix.location_flows.services.datasource.LocationCitiesRemoteDataSource
import com.renretix.location_flows.services.repositories.LocationCitiesRepositoryImpl
import com.renretix.models.location.repositories.LocationDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocationCitiesRepositoryDefinition : Function2<Scope, DefinitionParameters, LocationCitiesRepositoryImpl> {
    /**
     * LocationCitiesRemoteDataSource is a single in DataSourcesModule, so every repository made
     * here shares one data source; the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocationCitiesRepositoryImpl =
        LocationCitiesRepositoryImpl(scope.get<LocationCitiesRemoteDataSource>(), scope.get<LocationDataRepository>())
}
