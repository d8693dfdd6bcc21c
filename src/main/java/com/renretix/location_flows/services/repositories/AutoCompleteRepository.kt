/*
 * Contract for place autocomplete: predictions for typed text, optionally biased by current
 * coordinates, and details for a chosen place id.
 */
package com.renretix.location_flows.services.repositories

import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Place
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Prediction
import com.renretix.location_flows.utils.wrappers.Result

interface AutoCompleteRepository {

    suspend fun getPlaceInformation(placeId: String): Result<Place>

    suspend fun getPredictions(input: String, withCurrentCoordinates: Boolean): Result<List<Prediction>>
}
