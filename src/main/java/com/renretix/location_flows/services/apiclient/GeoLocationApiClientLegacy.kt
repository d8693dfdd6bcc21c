package com.renretix.location_flows.services.apiclient

import com.renretix.location_flows.services.dtos.ReverseGeoCodingResult
import com.renretix.models.errors.ServiceError

/**
 * Callback form of the reverse geocoding; the reply echoes uuid so a stale one can be told apart.
 */
interface GeoLocationApiClientLegacy {
    fun getReverseGeoCodedAddress(
        lat: Double,
        lng: Double,
        uuid: String?,
        success: (ReverseGeoCodingResult) -> Unit,
        error: ((ServiceError) -> Unit)? = null
    )
}
