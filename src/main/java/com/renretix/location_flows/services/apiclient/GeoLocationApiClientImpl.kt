/*
 * Requests reverse geocoding of a coordinate pair and a lookup of an address, and returns each
 * result as a Response. Reverse geocoding relies on the base class invoke, while locateAddress
 * calls the service directly and builds Success or Failed itself with the inherited
 * serviceErrorManager.
 */
package com.renretix.location_flows.services.apiclient

import com.renretix.models.results.LocationAddressResult
import com.renretix.location_flows.services.dtos.ReverseGeoCodingResult
import com.renretix.models.response.Response
import com.renretix.servicecore.apiclients.base.BaseApiClient
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient

internal class GeoLocationApiClientImpl(
    apiClient: ApiClient,
    apiManager: ApiManager,
    serviceErrorManager: ServiceErrorManager
) : BaseApiClient(apiClient, apiManager, serviceErrorManager), GeoLocationApiClient {

    override suspend fun getReverseGeoCodedAddress(
        lat: Double,
        lng: Double,
        uuid: String?,
    ): Response<ReverseGeoCodingResult> = apiClient.create(
        GeoLocationService::class,
        GeoLocationService::reverseAsync
    ).reverseAsync(lat, lng, uuid).invoke()

    override suspend fun locateAddress(
        country: String,
        city: String,
        address: String,
    ): Response<LocationAddressResult> {
        // The proxy is created outside the try, so an exception while creating it propagates
        // instead of becoming a Failed response.
        val service = apiClient.create(
            GeoLocationService::class,
            GeoLocationService::locateAddress
        )

        return try {
            Response.Success(
                service.locateAddress(country, city, address)
            )
        } catch (throwable: Throwable) {
            // Any throwable from the call is passed to serviceErrorManager to produce a service
            // error, which is returned wrapped in Failed instead of being thrown.
            val serviceError = serviceErrorManager.process(throwable)
            Response.Failed(serviceError)
        }
    }
}
