package com.renretix.location_flows.di

import com.renretix.location_flows.commons.LocationFlows
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

internal object FlowsModule : Module.() -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            // LocationFlows is bound to LocationFlowsImpl through FlowsDefinition. Factory gives
            // every lookup a fresh instance.
            val definition = BeanDefinition<LocationFlows>(null, null, LocationFlows::class)
            definition.definition = FlowsDefinition
            definition.kind = Kind.Factory
            declareDefinition(definition, Options(override = false))
        }
    }
}
