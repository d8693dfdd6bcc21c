/*
 * Hands out a new location client built from the stored context, or a default location request, to
 * callers that only know the LocationServicesFactory interface.
 */
package com.renretix.location.services.locationservices

import android.content.Context
import com.renretix.commons.location.locationservices.LocationServicesFactory
import org.koin.core.KoinComponent

internal class LocationServicesFactoryImpl(private val context: Context) : LocationServicesFactory, KoinComponent {
    override fun newFusedLocationProviderClient(): AlmostProxyFusedLocationProviderClient = FusedLocationProviderClient(context)

    override fun newLocationRequest(): AlmostProxyLocationRequest = LocationRequest()
}
