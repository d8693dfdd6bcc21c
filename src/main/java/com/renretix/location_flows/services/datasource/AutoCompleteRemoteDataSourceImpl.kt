package com.renretix.location_flows.services.datasource

import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Place
import com.renretix.location_flows.businesslogic.entities.domain.autocomplete.Prediction
import com.renretix.location_flows.extensions.toDomainEntity
import com.renretix.location_flows.services.apiclient.AutoCompleteApiClient
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.models.models.location.Coordinates
import com.renretix.models.response.Response

class AutoCompleteRemoteDataSourceImpl(private val autoCompleteApiClient: AutoCompleteApiClient) :
    AutoCompleteRemoteDataSource {
    override suspend fun getPredictions(
        input: String,
        country: String?,
        coordinates: Coordinates?
    ): Result<List<Prediction>> {
        val result = autoCompleteApiClient.getAutoCompletePredictions(input, country, coordinates)
        // Any Response other than Success or Failed becomes a Failure with no error, so callers
        // always receive a Result.
        return when (result) {
            is Response.Success -> Result.Success(result.output.predictions.map { it.toDomainEntity() })
            is Response.Failed -> Result.Failure(result.error)
            else -> Result.Failure()
        }
    }

    override suspend fun getPlaceInformation(placeId: String): Result<Place> {
        // Same mapping as getPredictions, but the whole output becomes one Place.
        val result = autoCompleteApiClient.getPlaceInformation(placeId = placeId)
        return when (result) {
            is Response.Success -> Result.Success(result.output.toDomainEntity())
            is Response.Failed -> Result.Failure(result.error)
            else -> Result.Failure()
        }
    }
}
