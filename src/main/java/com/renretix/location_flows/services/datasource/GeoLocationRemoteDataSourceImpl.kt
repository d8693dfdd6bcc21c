/*
 * Reverse-geocodes coordinates through two clients: the suspending method calls
 * GeoLocationApiClient and maps its Response into a Result, while the callback method goes through
 * GeoLocationApiClientLegacy. The callback path tags each request with a fresh UUID kept in
 * reverseUUID, so only the reply to the latest request reaches onSuccess.
 */
package com.renretix.location_flows.services.datasource

import com.renretix.location_flows.businesslogic.entities.domain.reverse.ReverseGeoCodedAddress
import com.renretix.location_flows.extensions.toDomainEntity
import com.renretix.location_flows.services.apiclient.GeoLocationApiClient
import com.renretix.location_flows.services.apiclient.GeoLocationApiClientLegacy
import com.renretix.location_flows.services.dtos.ReverseGeoCodingResult
import com.renretix.location_flows.utils.wrappers.Result
import com.renretix.models.errors.ServiceError
import com.renretix.models.response.Response
import java.util.UUID

class GeoLocationRemoteDataSourceImpl(
    private val geoLocationApiClientLegacy: GeoLocationApiClientLegacy,
    private val geoLocationApiClient: GeoLocationApiClient
) : GeoLocationRemoteDataSource {

    /**
     * Id of the newest callback request; it is overwritten on each call, so replies to earlier
     * requests no longer match.
     */
    private var reverseUUID: String? = null

    override suspend fun reverseGeocodeLocation(lat: Double, lng: Double): Result<ReverseGeoCodedAddress> {
        val result: Response<ReverseGeoCodingResult> = geoLocationApiClient.getReverseGeoCodedAddress(
            lat = lat,
            lng = lng
        )
        return when (result) {
            is Response.Success -> Result.Success(result.output.toDomainEntity())
            is Response.Failed -> Result.Failure(result.error)
            else -> Result.Failure()
        }
    }

    override fun reverseGeocodeLocation(
        lat: Double,
        lng: Double,
        onSuccess: ((ReverseGeoCodedAddress) -> Unit?)?,
        onError: ((ServiceError) -> Unit?)?,
        onFinish: (() -> Unit)?
    ) {
        reverseUUID = UUID.randomUUID().toString()
        // A success whose uuid differs from reverseUUID is dropped without calling onSuccess, yet
        // onFinish runs after every success or error, stale or not.
        geoLocationApiClientLegacy.getReverseGeoCodedAddress(
            lat,
            lng,
            reverseUUID,
            success = { output -> if (reverseUUID == output.uuid) onSuccess?.invoke(output.toDomainEntity()); onFinish?.invoke() },
            error = { error -> onError?.invoke(error); onFinish?.invoke() }
        )
    }
}
