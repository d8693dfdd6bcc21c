/*
 * Retrofit endpoint for a shop's menu. Retrofit refuses a null path value, so restaurantId must be
 * set. A null categoryId or searchValue is left out of the query, while maxLayout and
 * removePromotions are always sent.
 */
package com.renretix.services.restaurantmanager

import com.renretix.models.results.GetMenuByRestaurantIDResult
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@ServiceInfo(name = "MenuClient")
interface GetMenuByRestaurantIDInterface {

    @GET("restaurants/{restaurantId}/menu")
    fun getRxMenu(
        @Path("restaurantId") restaurantId: Long?,
        @Query("maxLayout") maxLayout: Int,
        @Query("removePromotions") removePromotions: Boolean,
        @Query("categoryId") categoryId: Long?,
        @Query("q") searchValue: String?
    ): Observable<GetMenuByRestaurantIDResult>
}
