/*
 * Coroutine contract for geocoding: the address at a point, and the streets that match a typed
 * address in a city, each wrapped in Response.
 */
package com.renretix.location_flows.services.apiclient

import com.renretix.location_flows.services.dtos.ReverseGeoCodingResult
import com.renretix.models.response.Response
import com.renretix.models.results.LocationAddressResult

interface GeoLocationApiClient {
    /**
     * uuid defaults to null, so callers that do not match replies to requests can leave it out.
     */
    suspend fun getReverseGeoCodedAddress(lat: Double, lng: Double, uuid: String? = null): Response<ReverseGeoCodingResult>

    /**
     * The streets that match a typed address in the city.
     */
    suspend fun locateAddress(country: String, city: String, address: String): Response<LocationAddressResult>
}
