/*
 * Coroutine contract for address autocomplete: list predictions for typed text, then fetch the
 * details of the place behind one chosen prediction, each reply wrapped in Response.
 */
package com.renretix.location_flows.services.apiclient

import com.renretix.location_flows.services.dtos.AutocompleteResult
import com.renretix.location_flows.services.dtos.PlaceResult
import com.renretix.models.models.location.Coordinates
import com.renretix.models.response.Response

interface AutoCompleteApiClient {
    /**
     * Both country and coordinates are nullable, so a search can go out with only the typed input.
     */
    suspend fun getAutoCompletePredictions(input: String, country: String?, coordinates: Coordinates?): Response<AutocompleteResult>

    suspend fun getPlaceInformation(placeId: String): Response<PlaceResult>
}
