/*
 * Declares suspend lookups that return Response: the distance from a point to one partner's point,
 * and partners near a point within a country.
 */
package com.renretix.shoplist.services.apiclient

import com.renretix.models.response.Response
import com.renretix.models.shop.dto.Point
import com.renretix.shoplist.services.dtos.DistanceByPoint
import com.renretix.shoplist.services.dtos.PickupDistance

internal interface PickUpApiClient {
    suspend fun getDistanceByPoint(partnerId: Long, point: Point, partnerPoint: Point, businessType: String): Response<DistanceByPoint>
    /**
     * max is nullable, unlike offset.
     */
    suspend fun getPartnerByDistance(countryId: Long, point: Point, businessType: String, offset: Int, max: Int?): Response<PickupDistance>
}
