/*
 * Fetches pick-up partners near a coordinate from the API client and converts a successful result
 * to the domain PickupDistance model.
 */
package com.renretix.shoplist.services.datasource.impl

import com.renretix.models.response.Response
import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.entities.domain.PickupDistance
import com.renretix.shoplist.extensions.asNetworkPoint
import com.renretix.shoplist.extensions.asPickUpDistanceDomainModel
import com.renretix.shoplist.services.apiclient.PickUpApiClient
import com.renretix.shoplist.services.datasource.PickUpRemoteDataSource

/**
 * Implementation of [PickUpRemoteDataSource].
 */
internal class PickUpRemoteDataSourceImpl(
    private val pickUpApiClient: PickUpApiClient
) : PickUpRemoteDataSource {

    /**
     * Suspends and retrieves the partner by distance.
     *
     * @param countryId country id.
     * @param point coordinate.
     * @param businessType business type.
     * @return [PickupDistance].
     */
    override suspend fun getPartnerByDistance(
        countryId: Long,
        point: Coordinate,
        businessType: String,
        offset: Int,
        max: Int?, ): PickupDistance? {
        // The coordinate is turned into the network Point form before the call, while offset and
        // max are passed through unchanged, including a null max.
        val response = pickUpApiClient.getPartnerByDistance(countryId, point.asNetworkPoint(), businessType, offset, max)
        // Only Response.Success is mapped; any other response returns null and drops its error
        // details.
        return if (response is Response.Success) response.output.asPickUpDistanceDomainModel() else null
    }
}
