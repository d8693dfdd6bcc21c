/*
 * Declares the contract for fetching predictions for typed text and the details of a chosen place;
 * each call suspends and returns a Result rather than throwing.
 */
package com.renretix.location_flows.services.datasource

import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Place
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Prediction
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.models.models.location.Coordinates

interface AutoCompleteRemoteDataSource {
    suspend fun getPredictions(
        input: String,
        country: String? = null,
        coordinates: Coordinates? = null,
    ): Result<List<Prediction>>

    suspend fun getPlaceInformation(placeId: String): Result<Place>
}
