/*
 * Declares four Retrofit services for the checkout, with one suspend call each, all tagged with
 * the same ParseVersion, CacheInfo and ServiceInfo(WS_GW1) annotations. The calls that return
 * nothing discard the response body. A non-2xx status makes Retrofit throw HttpException from the
 * suspend call.
 */
package com.renretix.checkout.services.apiclient

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.checkout.services.dtos.RecentOrderResponse
import com.renretix.checkout.services.dtos.TermsAndConditionsDT
import com.renretix.models.models.profile.User
import com.renretix.models.tracking.TrackingResult
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RecentOrderApi {
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("orders/recent")
    suspend fun getRecentlyOrdered(@Query("partnerId") partnerId: Long): RecentOrderResponse
}

interface TermsAndConditionsApi {
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @POST("terms-and-conditions")
    suspend fun postTermsAndConditions(@Body termsAndConditions: TermsAndConditionsDT)
}

interface TrackingInfoApi {
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("tracking")
    suspend fun getTrackingInfo(@QueryMap params: Map<String, String>): TrackingResult
}

interface UserUpdateApi {
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @PUT("users/{countryId}")
    suspend fun updateUserForCountry(@Body user: User, @Path("countryId") countryId: String?)
}
