/*
 * Retrofit interface: each suspend method is one HTTP call, and the converter turns the JSON body
 * into the declared type. A non-2xx answer throws instead of returning.
 */
package com.renretix.challenges.infrastructure.services

import com.renretix.challenges.infrastructure.models.ChallengeResult
import com.renretix.challenges.infrastructure.models.EntryResult
import com.renretix.challenges.infrastructure.models.InfoResult
import com.renretix.challenges.infrastructure.models.PlayGameBody
import com.renretix.challenges.infrastructure.models.PlayResult
import com.renretix.challenges.infrastructure.trackings.data.EligibleInfoResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The challenges service: the user's challenges, the active one with its entry point, a challenge's
 * information, whether a cart takes part, and playing an option.
 */
interface ChallengesApi {
    /**
     * Every method here carries the same three servicecore annotations and the WS_GW1 url type.
     */
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("challenges")
    suspend fun getChallenges(): List<ChallengeResult>

    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("challenges/active")
    suspend fun getActiveChallenge(): ChallengeResult

    /**
     * The entry point of the active challenge, one level below challenges/active.
     */
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("challenges/active/entry")
    suspend fun getActiveEntry(): EntryResult

    /**
     * Retrofit fills {challengeId} from the argument, so an id of 42 requests challenges/42/info.
     */
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("challenges/{challengeId}/info")
    suspend fun getInfo(@Path("challengeId") challengeId: String): InfoResult

    /**
     * cartId goes in the query string: an id of abc requests challenges/eligible?cartId=abc.
     */
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("challenges/eligible")
    suspend fun getEligible(@Query("cartId") cartId: String): EligibleInfoResult

    /**
     * The body is serialized by its SerializedName, so playing option 7 sends {"option_id":"7"} to
     * challenges/{challengeId}/play.
     */
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @POST("challenges/{challengeId}/play")
    suspend fun play(@Path("challengeId") challengeId: String, @Body playGameBody: PlayGameBody): PlayResult
}
