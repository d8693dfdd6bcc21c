/*
 * Contract for turning a latitude and longitude into an address. It is offered both as a
 * suspending call that returns a Result and as a callback form with optional success, error and
 * finish handlers.
 */
package com.renretix.location_flows.services.repositories

import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.models.errors.ServiceError

interface GeoLocationRepository {
    suspend fun reverseGeocodeLocation(lat: Double, lng: Double): Result<ReverseGeoCodedAddress>

    fun reverseGeocodeLocation(
        lat: Double,
        lng: Double,
        onSuccess: ((ReverseGeoCodedAddress) -> Unit)?,
        onError: ((ServiceError) -> Unit)?,
        onFinish: (() -> Unit)?
    )
}
