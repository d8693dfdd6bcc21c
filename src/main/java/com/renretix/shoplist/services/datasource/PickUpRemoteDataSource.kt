package com.renretix.shoplist.services.datasource

import com.renretix.shoplist.businesslogic.entities.domain.Coordinate
import com.renretix.shoplist.businesslogic.entities.domain.PickupDistance

/**
 * Interface for remote data source related to pick up operations.
 */
interface PickUpRemoteDataSource {

    /**
     * Suspends and retrieves the pickup distance for a given location within a country.
     *
     *
     * @param countryId The unique identifier for the country.
     * @param point The [Coordinate] of the location to check the pickup distance.
     * @param businessType The type of business to filter for the pickup.
     * @param offset for pagination
     * @param max for pagination
     * @return A [PickupDistance] object containing the distance details.
     */
    suspend fun getPartnerByDistance(
        countryId: Long,
        point: Coordinate,
        businessType: String,
        offset: Int,
        max: Int?
    ): PickupDistance?
}
