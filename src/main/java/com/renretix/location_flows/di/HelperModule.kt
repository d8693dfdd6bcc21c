package com.renretix.location_flows.di

import com.renretix.location_flows.businesslogic.handlers.LocationProviderState
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

internal object HelperModule : Module.() -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // Factory: each lookup of LocationProviderState builds a new LocationProviderStateImpl
            // through HelperDefinition, so callers never share an instance.
            val definition = BeanDefinition<LocationProviderState>(null, null, LocationProviderState::class)
            definition.definition = HelperDefinition
            definition.kind = Kind.Factory
            declareDefinition(definition, Options(override = false))
        }
    }
}
