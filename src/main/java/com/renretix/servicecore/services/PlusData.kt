/*
 * Retrofit contract on WS_GW1 for the plus subscription: the plans of a country, a plan's payment
 * methods, and reading, creating and deleting a user's subscription. The reads return Observable
 * while the create and the delete return Single.
 */
package com.renretix.servicecore.services

import com.renretix.models.models.plus.SubscriptionRequest
import com.renretix.models.models.plus.SubscriptionResult
import com.renretix.models.results.GetPaymentMethodsResult
import com.renretix.models.results.PlusPlansResult
import com.renretix.models.results.PlusSubscriptionResult
import com.renretix.models.results.UnsubscribePlusResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PlusData {

    /**
     * Both ids are path segments, so user 7 and plan 2 give DELETE plus/users/7/subscriptions/2.
     */
    @DELETE("plus/users/{userId}/subscriptions/{planId}")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun deleteSubscription(@Path("userId") userId: Long, @Path("planId") planId: Int): Single<UnsubscribePlusResult>

    @GET("plus/plans/{planId}/paymentMethods")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getPaymentMethod(@Path("planId") planId: Int): Observable<GetPaymentMethodsResult>

    @GET("plus/plans")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getPlansByCountry(@Query("countryId") countryId: Long): Observable<PlusPlansResult>

    /**
     * validation goes out as the text true or false, e.g.
     * plus/users/7/subscriptions?countryId=1&validation=true.
     */
    @GET("plus/users/{userId}/subscriptions")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun getSubscription(
        @Path("userId") userId: Long,
        @Query("countryId") countryId: Long,
        @Query("validation") validation: Boolean
    ): Observable<SubscriptionResult>

    /**
     * Creates a subscription from the request body alone; unlike the delete, neither the user nor
     * the plan appears in the path.
     */
    @POST("plus/subscriptions")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    fun postSubscription(@Body subscriptionRequest: SubscriptionRequest): Single<PlusSubscriptionResult>
}
