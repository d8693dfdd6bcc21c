/*
 * Builds an AutoCompleteRepositoryImpl for Koin from two lookups in the graph and ignores any
 * definition parameters.
 */
package com.renretix.location_flows.di

import com.renretix.location_flows.services.datasource.AutoCompleteRemoteDataSource
import com.renretix.location_flows.services.repositories.AutoCompleteRepositoryImpl
import com.renretix.models.location.repositories.LocationDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AutoCompleteRepositoryDefinition : Function2<Scope, DefinitionParameters, AutoCompleteRepositoryImpl> {
    /**
     * DataSourcesModule registers AutoCompleteRemoteDataSource as a factory, so each repository
     * built here gets its own new data source.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AutoCompleteRepositoryImpl =
        AutoCompleteRepositoryImpl(scope.get<AutoCompleteRemoteDataSource>(), scope.get<LocationDataRepository>())
}
