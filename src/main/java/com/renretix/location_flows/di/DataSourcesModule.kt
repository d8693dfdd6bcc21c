package com.renretix.location_flows.di

import com.renretix.location_flows.services.datasource.AutoCompleteRemoteDataSource
import com.renretix.location_flows.services.datasource.GeoLocationRemoteDataSource
import com.renretix.location_flows.services.datasource.LocationCitiesRemoteDataSource
import com.renretix.location_flows.services.datasource.LocationFwfLocalDataSource
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

/**
 * Registers the four data sources. A null qualifier and a null scope name mean each one is looked
 * up by its class alone.
 */
internal object DataSourcesModule: Module.() -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            val autoCompleteDefinition = BeanDefinition<AutoCompleteRemoteDataSource>(null, null, AutoCompleteRemoteDataSource::class)
            autoCompleteDefinition.definition = { AutoCompleteRemoteDataSource() }
            // Factory: every lookup builds a new AutoCompleteRemoteDataSource. The other three
            // data sources here are Single.
            autoCompleteDefinition.kind = Kind.Factory
            // Declaring this type again in a loaded module fails instead of replacing it.
            declareDefinition(autoCompleteDefinition, Options(override = false))

            val citiesDefinition = BeanDefinition<LocationCitiesRemoteDataSource>(null, null, LocationCitiesRemoteDataSource::class)
            citiesDefinition.definition = { LocationCitiesRemoteDataSource() }
            citiesDefinition.kind = Kind.Single
            // These positional options mean the instance is not created at start and may not be
            // overridden. It is built on first lookup and then shared.
            declareDefinition(citiesDefinition, Options(false, false))

            val fwfDefinition = BeanDefinition<LocationFwfLocalDataSource>(null, null, LocationFwfLocalDataSource::class)
            fwfDefinition.definition = { LocationFwfLocalDataSource() }
            fwfDefinition.kind = Kind.Single
            declareDefinition(fwfDefinition, Options(false, false))

            val geoLocationDefinition = BeanDefinition<GeoLocationRemoteDataSource>(null, null, GeoLocationRemoteDataSource::class)
            geoLocationDefinition.definition = { GeoLocationRemoteDataSource() }
            geoLocationDefinition.kind = Kind.Single
            declareDefinition(geoLocationDefinition, Options(false, false))
        }
    }
}
