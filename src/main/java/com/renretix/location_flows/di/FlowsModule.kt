/*
 * Binds LocationFlows to FlowsDefinition as a factory.
 */
package com.renretix.location_flows.di

import com.renretix.location_flows.commons.LocationFlows
import org.koin.core.module.Module

internal object FlowsModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            // Each LocationFlows lookup yields a new LocationFlowsImpl.
            factory<LocationFlows>(definition = FlowsDefinition)
        }
    }
}
