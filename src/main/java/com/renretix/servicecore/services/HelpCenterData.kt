/*
 * Declares a Retrofit service with one GET call. The call sends the user's identity, session,
 * device and locale details as query parameters and emits a HelpCenterResult through an RxJava
 * Observable.
 */
package com.renretix.servicecore.services

import com.renretix.models.models.helpcenter.HelpCenterResult
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface HelpCenterData {

    /**
     * Every argument becomes a query parameter of the same request. Only orderId is nullable, and
     * Retrofit leaves out a query parameter whose value is null, so calls without an order send no
     * orderId at all.
     */
    @GET("helpcenter/url")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.BASE_GW)
    @ParseVersion
    fun getHelpCenterUrl(
        @Query("brand") brand: String,
        @Query("userId") userId: Long,
        @Query("userToken") userToken: String,
        @Query("timezone") timeZone: Int,
        @Query("appVersion") appVersion: String,
        @Query("orderId") orderId: Long?,
        @Query("email") email: String,
        @Query("country") country: String,
        @Query("language") language: String,
        @Query("verificationToken") verificationToken: String,
        @Query("name") name: String,
        @Query("guest") guest: Boolean,
        @Query("deviceId") deviceId: String
    ): Observable<HelpCenterResult>

}
