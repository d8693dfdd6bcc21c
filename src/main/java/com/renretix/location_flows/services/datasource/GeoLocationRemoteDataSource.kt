/*
 * Declares reverse geocoding from a latitude and longitude in two styles: a callback form whose
 * listeners are all optional, and a suspending form that returns a Result.
 */
package com.renretix.location_flows.services.datasource

import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.models.errors.ServiceError

interface GeoLocationRemoteDataSource {
    fun reverseGeocodeLocation(
        lat: Double,
        lng: Double,
        onSuccess: ((ReverseGeoCodedAddress) -> Unit?)?,
        onError: ((ServiceError) -> Unit?)?,
        onFinish: (() -> Unit)?
    )

    suspend fun reverseGeocodeLocation(lat: Double, lng: Double): Result<ReverseGeoCodedAddress>
}
