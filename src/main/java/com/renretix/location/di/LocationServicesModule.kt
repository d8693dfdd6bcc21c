/*
 * Declares Koin singletons for location services: a services factory bound to the Application, and
 * a location manager built from the graph.
 */
package com.renretix.location.di

import com.renretix.commons.location.GetLocationManager
import com.renretix.commons.location.locationservices.LocationServicesFactory
import com.renretix.location.businesslogic.managers.GetLocationManagerImpl
import com.renretix.location.services.locationservices.LocationServicesFactoryImpl

import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val locationServicesModule = module {
    single<LocationServicesFactory> {
        LocationServicesFactoryImpl(androidApplication())
    }
    single<GetLocationManager> {
        // Both constructor arguments are resolved by type from Koin, so their bindings must be
        // registered before the manager is first requested.
        GetLocationManagerImpl(get(), get())
    }
}
