/*
 * Calls the geolocation service for autocomplete predictions and for the details of a single
 * place, and returns each result as a Response. Both methods build a GeoLocationService proxy
 * through the inherited apiClient and make the asynchronous request. The base class then turns the
 * result into a Response, so neither method handles errors itself.
 */
package com.renretix.location_flows.services.apiclient

import com.renretix.location_flows.services.dtos.AutocompleteResult
import com.renretix.location_flows.services.dtos.PlaceResult
import com.renretix.models.models.location.Coordinates
import com.renretix.models.response.Response
import com.renretix.servicecore.apiclients.base.BaseApiClient
import com.renretix.servicecore.apiclients.manager.ApiManager
import com.renretix.servicecore.erros.ServiceErrorManager
import com.renretix.servicecore.internal.core.ApiClient

internal class AutoCompleteApiClientImpl(
    apiClient: ApiClient,
    apiManager: ApiManager,
    serviceErrorManager: ServiceErrorManager
) : BaseApiClient(apiClient, apiManager, serviceErrorManager), AutoCompleteApiClient {

    /**
     * When coordinates is null, both the latitude and longitude arguments are sent as null.
     */
    override suspend fun getAutoCompletePredictions(
        input: String,
        country: String?,
        coordinates: Coordinates?,
    ): Response<AutocompleteResult> {
        // The service proxy is created on every call. The request result is then handed to the
        // base class Deferred.invoke, which produces the Response.
        return apiClient.create(
            GeoLocationService::class,
            GeoLocationService::autoCompleteAsync
        ).autoCompleteAsync(
            input,
            country,
            coordinates?.lat,
            coordinates?.lng
        ).invoke()
    }

    /**
     * Follows the same create-then-invoke path as the autocomplete call, with the place id as its
     * only argument.
     */
    override suspend fun getPlaceInformation(
        placeId: String
    ): Response<PlaceResult> {
        return apiClient.create(
            GeoLocationService::class,
            GeoLocationService::placeInformationAsync
        ).placeInformationAsync(placeId).invoke()
    }
}
