/*
 * Registers LocationFwfManager as a factory backed by ManagersDefinition.
 */
package com.renretix.location_flows.di

import com.renretix.location_flows.services.fwf.LocationFwfManager
import org.koin.core.module.Module

internal object ManagersModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            // Every lookup builds a new LocationFwfManagerImpl, including the lookup made in
            // LocationFwfRepositoryDefinition.
            factory<LocationFwfManager>(definition = ManagersDefinition)
        }
    }
}
