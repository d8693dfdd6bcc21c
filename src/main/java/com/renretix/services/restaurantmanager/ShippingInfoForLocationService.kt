/*
 * Two declarations of the same shippingInfo endpoint. getShippingCost returns an Observable and
 * takes a nullable id plus an optional totalCost. getDeprecatedShippingCost returns a Retrofit
 * Call that the caller executes itself.
 */
package com.renretix.services.restaurantmanager

import com.renretix.models.results.ValidateCoordinatesResult
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Delivery cost and time of a shop for a point ("lat,lng").
 */
@ServiceInfo(name = "ShippingInfoForLocationClient")
interface ShippingInfoForLocationService {

    @GET("restaurants/{restaurantId}/shippingInfo")
    fun getShippingCost(
        @Path("restaurantId") restaurantId: Long?,
        @Query("point") point: String,
        @Query("totalCost") totalCost: Double? = null
    ): Observable<ValidateCoordinatesResult>

    @GET("restaurants/{restaurantId}/shippingInfo")
    fun getDeprecatedShippingCost(
        @Path("restaurantId") restaurantId: Long,
        @Query("point") point: String?
    ): Call<ValidateCoordinatesResult>
}
