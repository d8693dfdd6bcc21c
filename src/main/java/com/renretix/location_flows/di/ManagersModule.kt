package com.renretix.location_flows.di

import com.renretix.location_flows.services.fwf.LocationFwfManager
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

internal object ManagersModule : Module.() -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // Callers ask for LocationFwfManager and get a new LocationFwfManagerImpl on each
            // lookup.
            val definition = BeanDefinition<LocationFwfManager>(null, null, LocationFwfManager::class)
            definition.definition = ManagersDefinition
            definition.kind = Kind.Factory
            declareDefinition(definition, Options(override = false))
        }
    }
}
