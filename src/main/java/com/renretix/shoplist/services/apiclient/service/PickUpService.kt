package com.renretix.shoplist.services.apiclient.service

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.shoplist.services.dtos.DistanceByPoint
import com.renretix.shoplist.services.dtos.PickupDistance
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface for the Pick Up service.
 */
internal interface PickUpService {

    /**
     * Gets the pick up distance between the given point and the partner's point.
     *
     * @param partnerId the unique identifier of the partner requested.
     * @param point the point representing the geographic location.
     * @param partnerPoint the point representing the partner's location.
     * @param businessType the type of business.
     * @return a [DistanceByPoint] object.
     */
    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("pickup-distance-by-point?")
    suspend fun getDistanceByPoint(
        @Query("partnerId") partnerId: Long,
        @Query("point") point: String,
        @Query("partnerPoint") partnerPoint: String,
        @Query("businessType") businessType: String
    ):DistanceByPoint

    /**
     * Gets partners available for pick up by distance with the given country, point, businessType, offset and max.
     *
     * @param countryId the unique identifier of the country.
     * @param point the point representing the geographic location.
     * @param businessType the type of business.
     * @param offset for pagination
     * @param max for pagination
     * @return a [PickupDistance] object.
     */
    @CacheInfo
    @ParseVersion
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("pickup-distance?")
    suspend fun getPartnersByDistances(
        @Query("country") countryId: Long,
        @Query("point") point: String,
        @Query("businessType") businessType: String,
        @Query("offset") offset: Int,
        @Query("max") max: Int?
    ): PickupDistance
}
