/*
 * Retrofit endpoint for a shop's reviews, with max and offset sent as paging parameters. For
 * example, max 10, offset 20 and minLength 0 give reviews?max=10&offset=20&minLength=0.
 * restaurantId must not be null, since Retrofit refuses null path values.
 */
package com.renretix.services.restaurantmanager

import com.renretix.models.results.GetReviewsByRestaurantIDResult
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@ServiceInfo(name = "ReviewsClient")
interface GetReviewsByRestaurantIDInterface {

    @GET("restaurants/{restaurantId}/reviews")
    fun getReviews(
        @Path("restaurantId") restaurantId: Long?,
        @Query("max") max: Int,
        @Query("offset") offset: Int,
        @Query("minLength") minLength: Int
    ): Observable<GetReviewsByRestaurantIDResult>
}
