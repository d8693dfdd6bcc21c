/*
 * Builds the LocationFwfManagerImpl that ManagersModule hands out for LocationFwfManager, wrapping
 * an FwfExecutor taken from the graph.
 */
package com.renretix.location_flows.di

import com.renretix.fwf.businesslogic.executor.FwfExecutor
import com.renretix.location_flows.services.fwf.LocationFwfManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ManagersDefinition : Function2<Scope, DefinitionParameters, LocationFwfManagerImpl> {
    /**
     * FwfExecutor must already be bound in a loaded module; the parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocationFwfManagerImpl =
        LocationFwfManagerImpl(scope.get<FwfExecutor>())
}
