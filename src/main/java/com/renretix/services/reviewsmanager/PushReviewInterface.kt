package com.renretix.services.reviewsmanager

import com.renretix.models.results.PushReviewsResult
import com.renretix.services.core.ServiceInfo
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The order a review push asks the user to review, found by the order's hash or migration id.
 */
@ServiceInfo(name = "PushReviewClient")
interface PushReviewInterface {

    @GET("reviews/push")
    fun getReviewByHash(@Query("hash") orderHash: String?): Observable<PushReviewsResult>

    @GET("reviews/push")
    fun getReviewByMigration(@Query("migrationId") migrationId: Long): Observable<PushReviewsResult>

    @GET("reviews/push")
    fun getReviewByUser(@Query("userId") userId: String?): Call<PushReviewsResult>
}
