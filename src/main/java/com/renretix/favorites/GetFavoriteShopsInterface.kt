package com.renretix.favorites

import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The user's favourite shops in a country, seen from the given point.
 */
@ServiceInfo(name = "GetFavoriteShopsClient", url = "https://mobile-api.example/mobile/v3/")
interface GetFavoriteShopsInterface {

    @GET("users/favorites")
    fun getRxFavorites(
        @Query("country") countryId: Long,
        @Query("lat") latitude: String,
        @Query("lng") longitude: String,
        @Query("includePaymentMethods") includePaymentMethods: String
    ): Observable<GetFavoriteShopsResult>
}
