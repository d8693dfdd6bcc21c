package com.renretix.location_flows.di

import com.renretix.location_flows.services.datasource.AutoCompleteRemoteDataSource
import com.renretix.location_flows.services.datasource.GeoLocationRemoteDataSource
import com.renretix.location_flows.services.datasource.LocationCitiesRemoteDataSource
import com.renretix.location_flows.services.datasource.LocationFwfLocalDataSource
import org.koin.core.module.Module

/**
 * Registers the four data sources. Without a qualifier each one is looked up by its class alone.
 */
internal object DataSourcesModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            // Factory: every lookup builds a new AutoCompleteRemoteDataSource. The other three
            // data sources here are Single. Declaring this type again in a loaded module fails
            // instead of replacing it.
            factory<AutoCompleteRemoteDataSource>(definition = AutoCompleteRemoteDataSourceDefinition)
            // Not created at start and not overridable: built on first lookup and then shared.
            single<LocationCitiesRemoteDataSource>(definition = LocationCitiesRemoteDataSourceDefinition)
            single<LocationFwfLocalDataSource>(definition = LocationFwfLocalDataSourceDefinition)
            single<GeoLocationRemoteDataSource>(definition = GeoLocationRemoteDataSourceDefinition)
        }
    }
}
