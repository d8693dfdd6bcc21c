package com.renretix.shoplist.businesslogic.managers

import com.renretix.shoplist.businesslogic.entities.PickUpPointResult
import com.renretix.shoplist.businesslogic.entities.domain.Coordinate

/**
 * Manager to support operations for getting vendor points for pickup.
 */
interface PickUpPointManager {
    /**
     * Get pickup points.
     *
     * @param businessType active business type
     * @param fromDeepLink the PickUp is launched from a deeplink
     * @param coordinate current coordinate to query pickUp nearby stores
     *
     * @return [PickUpPointResult]
     *
     */
    suspend fun getPoints(
        businessType: String,
        fromDeepLink: Boolean,
        coordinate: Coordinate
    ): PickUpPointResult
}
