/*
 * Registers LocationProviderState as a factory backed by HelperDefinition.
 */
package com.renretix.location_flows.di

import com.renretix.location_flows.businesslogic.handlers.LocationProviderState
import org.koin.core.module.Module

internal object HelperModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            // Each lookup creates a new LocationProviderStateImpl, but the Application it receives
            // comes from the graph.
            factory<LocationProviderState>(definition = HelperDefinition)
        }
    }
}
