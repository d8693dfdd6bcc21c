/*
 * Declares Retrofit POST calls for the joker offer flow: loading the current offer for a country,
 * rejecting or accepting an offer, and listing offers. Each call returns an RxJava Single. Each
 * carries CacheInfo, Errors, ParseVersion and ServiceInfo with their default arguments, so all
 * four calls share one service type and cache setting.
 */
package com.renretix.servicecore.services

import com.renretix.models.models.joker.JokerBodyRequest
import com.renretix.models.models.joker.JokerOffersRequest
import com.renretix.models.models.joker.JokerOffersResult
import com.renretix.models.models.joker.JokerResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.Errors
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface JokerData {

    @POST("joker/current")
    @CacheInfo
    @Errors
    @ParseVersion
    @ServiceInfo
    fun current(@Query("countryId") countryId: Int, @Body request: JokerBodyRequest): Single<JokerResult>

    /**
     * The offer id goes into the path, while the body is the same JokerBodyRequest type that
     * current sends.
     */
    @POST("joker/reject/{offerId}")
    @CacheInfo
    @Errors
    @ParseVersion
    @ServiceInfo
    fun reject(@Path("offerId") offerId: Long, @Body request: JokerBodyRequest): Single<JokerResult>

    /**
     * The call is named book but posts to the accept path. Both ids become path segments, so
     * offerId 12 with offerCode 5 requests joker/accept/12/5.
     */
    @POST("joker/accept/{offerId}/{offerCode}")
    @CacheInfo
    @Errors
    @ParseVersion
    @ServiceInfo
    fun book(@Path("offerId") offerId: Long, @Path("offerCode") offerCode: Long, @Body request: JokerBodyRequest): Single<JokerResult>

    @POST("joker/offers")
    @CacheInfo
    @Errors
    @ParseVersion
    @ServiceInfo
    fun getOffers(@Body request: JokerOffersRequest): Single<JokerOffersResult>

}
