/*
 * Retrofit contract for the loyalty-program endpoints: the benefits of an order, a program's terms
 * and pending benefits, checking, subscribing and unsubscribing a document holder, and listing
 * programs and subscriptions by country. Every method carries the same default CacheInfo,
 * ServiceInfo with WS_GW1 and ParseVersion, and each returns a Single that yields the parsed
 * result once it is subscribed.
 */
package com.renretix.servicecore.services

import com.renretix.models.results.DeleteAllianceResult
import com.renretix.models.results.GetBenefitResult
import com.renretix.models.results.PendingBenefitsResult
import com.renretix.models.results.ProgramCheckResult
import com.renretix.models.results.ProgramSubscriptionResult
import com.renretix.models.results.ProgramTermsResult
import com.renretix.models.results.ProgramsResult
import com.renretix.models.results.SubscriptionsResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltiesData {

    @GET("loyalties/orders/{orderId}/benefits")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getBenefitInfo(@Path("orderId") orderId: Long): Single<GetBenefitResult>

    /**
     * programId fills the path while documentType and documentNumber go out as query parameters,
     * so id P, type T and number N post to
     * loyalties/programs/P/subscriptions?documentType=T&documentNumber=N, with no body parameter.
     */
    @POST("loyalties/programs/{programId}/subscriptions")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun subscribe(
        @Path("programId") programId: String,
        @Query("documentType") documentType: String,
        @Query("documentNumber") documentNumber: String
    ): Single<ProgramSubscriptionResult>

    /**
     * Takes the same three values as subscribe but sends them with GET to the check sub-path of
     * the program.
     */
    @GET("loyalties/programs/{programId}/check")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun check(
        @Path("programId") programId: String,
        @Query("documentType") documentType: String,
        @Query("documentNumber") documentNumber: String
    ): Single<ProgramCheckResult>

    /**
     * Uses DELETE on the same subscriptions path that subscribe posts to, and is keyed by program
     * and country rather than by a document.
     */
    @DELETE("loyalties/programs/{programId}/subscriptions")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun deleteProgram(@Path("programId") programId: String, @Query("countryId") countryId: Long): Single<DeleteAllianceResult>

    @GET("loyalties/programs/{programId}/benefits/pending")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getPendingBenefits(@Path("programId") programId: String): Single<PendingBenefitsResult>

    @GET("loyalties/programs/{programId}/terms")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getProgramTerms(@Path("programId") programId: String): Single<ProgramTermsResult>

    @GET("loyalties/programs")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getPrograms(@Query("countryId") countryId: Long): Single<ProgramsResult>

    @GET("loyalties/subscriptions")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getSubscriptions(@Query("countryId") countryId: Long): Single<SubscriptionsResult>
}
