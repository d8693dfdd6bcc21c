/*
 * Retrofit contract for the oferton endpoints on WS_GW1: whether it is active for a shop in a
 * country, which campaigns it has there, and reserving a campaign.
 */
package com.renretix.servicecore.services

import com.renretix.models.models.oferton.OfertonReserveRequest
import com.renretix.models.results.OfertonActiveResult
import com.renretix.models.results.OfertonReservedResult
import com.renretix.models.results.OfertonResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OfertonData {

    /**
     * Both ids are query parameters, so shop 12 in country 1 requests
     * oferton/active?shopId=12&countryId=1; getCampaigns sends the same pair.
     */
    @GET("oferton/active")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getIsActive(@Query("shopId") shopId: Long, @Query("countryId") countryId: Long): Single<OfertonActiveResult>

    @GET("oferton/campaigns")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getCampaigns(@Query("shopId") shopId: Long, @Query("countryId") countryId: Long): Single<OfertonResult>

    /**
     * The only call here with a body: the Retrofit converter serializes the OfertonReserveRequest
     * as the POST body.
     */
    @POST("oferton/reserve")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun reserveCampaign(@Body request: OfertonReserveRequest): Single<OfertonReservedResult>
}
