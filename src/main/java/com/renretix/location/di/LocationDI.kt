/*
 * Starts Koin with the application as Android context and registers the maps and location-services
 * modules together.
 */
package com.renretix.location.di

import android.app.Application

import com.renretix.models.extensions.startKoinPeya

class LocationDI {
    companion object {
        fun init(app: Application) {
            startKoinPeya {
                androidContext(app)
                modules(listOf(mapsModule, locationServicesModule))
            }
        }
    }
}
