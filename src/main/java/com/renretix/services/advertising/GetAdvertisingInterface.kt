/*
 * Legacy Retrofit contract for a shop's up-selling offer; its ServiceInfo gives no url, so it
 * keeps the annotation's default WebClient.WS3.
 */
package com.renretix.services.advertising

import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The up-selling offer shown in the cart of a shop.
 */
@ServiceInfo(name = "GetAdvertisingClient")
interface GetAdvertisingInterface {

    /**
     * restaurantId is a path segment, and the country id goes out under the key country, not
     * countryId.
     */
    @GET("restaurants/{restaurantId}/upselling")
    fun getUpselling(
        @Path("restaurantId") restaurantId: Long,
        @Query("onlyAvailable") onlyAvailable: Boolean,
        @Query("country") countryId: Long,
        @Query("withProducts") withProducts: Boolean
    ): Observable<GetUpsellingResult>
}
