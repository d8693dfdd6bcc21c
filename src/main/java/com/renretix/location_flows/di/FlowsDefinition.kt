/*
 * Supplies Koin with a LocationFlowsImpl that is built without any dependencies.
 */
package com.renretix.location_flows.di

import com.renretix.location_flows.commons.LocationFlowsImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FlowsDefinition : Function2<Scope, DefinitionParameters, LocationFlowsImpl> {
    /**
     * Scope and parameters go unused, and every call returns a new instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocationFlowsImpl =
        LocationFlowsImpl()
}
