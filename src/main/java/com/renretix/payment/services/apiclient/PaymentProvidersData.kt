/*
 * Declares suspending Retrofit calls for provider setup: the Ingenico token session for a country,
 * and the start and finish of a Webpay One Click card inscription. Each carries the service core's
 * ParseVersion, ServiceInfo and CacheInfo annotations.
 */
package com.renretix.payment.services.apiclient

import com.renretix.payment.services.dtos.FinishOneClickRequest
import com.renretix.payment.services.dtos.FinishOneClickResponse
import com.renretix.payment.services.dtos.InitOneClickRequest
import com.renretix.payment.services.dtos.WebpayInitResponse
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentProvidersData {

    @ParseVersion
    @ServiceInfo
    @CacheInfo
    @GET("payments/ingenico/tokenSession")
    suspend fun getIngenicoTokenSession(@Query("country") country: String?): TokenSession?

    @ParseVersion
    @ServiceInfo
    @CacheInfo
    @POST("payments/webpay/oneclick/init")
    suspend fun initInscriptionOneClick(@Body request: InitOneClickRequest): WebpayInitResponse

    @ParseVersion
    @ServiceInfo
    @CacheInfo
    @POST("payments/webpay/oneclick/finish")
    suspend fun finishInscriptionOneClick(@Body request: FinishOneClickRequest): FinishOneClickResponse?

    data class TokenSession(val token: String?)
}
