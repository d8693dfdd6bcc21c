/*
 * Callback-based reverse geocoding. Each call builds the geocoding service from the shared
 * ApiClient and starts the reverse request. It then hands the resulting Deferred to ApiManager,
 * which reports the outcome to the success or error callback.
 */
package com.renretix.location_flows.services.apiclient

import com.renretix.location_flows.services.dtos.ReverseGeoCodingResult
import com.renretix.models.errors.ServiceError
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.internal.core.ApiClient

internal class GeoLocationApiClientLegacyImpl(
    private val apiClient: ApiClient,
    private val apiManager: ApiManager,
) : GeoLocationApiClientLegacy {

    override fun getReverseGeoCodedAddress(
        lat: Double,
        lng: Double,
        uuid: String?,
        success: (ReverseGeoCodingResult) -> Unit,
        error: ((ServiceError) -> Unit)?
    ) {
        // The service is built anew on each call, from the interface and the method reference it
        // is going to use.
        val service = apiClient.create(GeoLocationService::class, GeoLocationService::reverseAsync)
        // Calling reverseAsync starts the request; the caller's error handler is passed on even
        // when it is null.
        apiManager.call(
            deferred = service.reverseAsync(lat, lng, uuid),
            errorHandler = error,
            successHandler = success
        )
    }
}
