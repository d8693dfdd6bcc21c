/*
 * Builds a LocationFwfLocalDataSourceImpl for Koin with no dependencies taken from the scope.
 */
package com.renretix.location_flows.di

import com.renretix.location_flows.services.datasource.LocationFwfLocalDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition for LocationFwfLocalDataSource implementation.
 */
internal object LocationFwfLocalDataSourceDefinition : Function2<Scope, DefinitionParameters, LocationFwfLocalDataSourceImpl> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): LocationFwfLocalDataSourceImpl {
        // Each invoke creates a new instance; whether Koin reuses it depends on how this
        // definition is registered.
        return LocationFwfLocalDataSourceImpl()
    }
}
