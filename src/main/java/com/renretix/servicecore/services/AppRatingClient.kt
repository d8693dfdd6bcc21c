/*
 * Retrofit endpoints for app rating on the WS_GW1 gateway: a GET asks whether the user is
 * targeted, and a POST sends the review as the request body.
 */
package com.renretix.servicecore.services

import com.renretix.models.models.app.rating.AppReviewDT
import com.renretix.models.models.app.rating.TargetingResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AppRatingClient {

    @GET("app-rating/targeting")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun checkUserTargeting(): Single<TargetingResult>

    /**
     * The reply arrives as a raw ResponseBody, left for the caller to read or ignore.
     */
    @POST("app-rating/feedback")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun sendFeedback(@Body review: AppReviewDT): Single<ResponseBody>
}
