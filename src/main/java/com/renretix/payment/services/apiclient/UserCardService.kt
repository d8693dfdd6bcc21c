/*
 * Declares Retrofit endpoints that list and delete a user's saved credit cards. Each one returns
 * an RxJava Single that emits the parsed result once.
 */
package com.renretix.payment.services.apiclient

import com.renretix.models.results.DeleteCreditCardResult
import com.renretix.models.results.GetCreditCardsResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo

import io.reactivex.Single

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UserCardService {

    @CacheInfo
    @ParseVersion
    @ServiceInfo
    @GET("users/creditCards")
    fun getCreditCards(
        @Query("partnerId") shopId: Long?
    ): Single<GetCreditCardsResult>

    @CacheInfo
    @ParseVersion
    @ServiceInfo
    @DELETE("users/creditCards/{creditCardId}")
    fun deleteCreditCard(
        @Path("creditCardId") cardId: String?
    ): Single<DeleteCreditCardResult>
}
