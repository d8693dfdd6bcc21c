/*
 * Builds a LocationFwfRepositoryImpl from LocationFwfLocalDataSource and LocationFwfManager, both
 * resolved from the Koin scope.
 */
package com.renretix.location_flows.di

import com.renretix.location_flows.services.datasource.LocationFwfLocalDataSource
import com.renretix.location_flows.services.fwf.LocationFwfManager
import com.renretix.location_flows.services.repositories.LocationFwfRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocationFwfRepositoryDefinition : Function2<Scope, DefinitionParameters, LocationFwfRepositoryImpl> {
    /**
     * The data source is a single in DataSourcesModule and is shared. ManagersModule registers
     * LocationFwfManager as a factory, so each repository gets a new manager from
     * ManagersDefinition.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): LocationFwfRepositoryImpl =
        LocationFwfRepositoryImpl(
            scope.get<LocationFwfLocalDataSource>(),
            scope.get<LocationFwfManager>()
        )
}
