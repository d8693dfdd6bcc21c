/*
 * Retrofit contract for the wallet checkout calls. Every call fills country_id and checkout_type
 * into its path, so one interface serves each checkout type in each country.
 */
package com.renretix.wallet.infrastructure.services

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.wallet.domain.entities.CardConfiguration
import com.renretix.wallet.domain.entities.CheckoutDetail
import com.renretix.wallet.domain.entities.CheckoutDetailBody
import com.renretix.wallet.domain.entities.PaymentMethodsResult
import com.renretix.wallet.domain.entities.TopUpConfirmationBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The checkout service of a wallet operation (e.g. "topUp"), per upper-cased country code.
 */
internal interface CheckoutService {

    /**
     * For example, countryId "AR" and checkoutType "topUp" give GET
     * checkout/AR/topUp/payment-methods.
     */
    @GET("checkout/{country_id}/{checkout_type}/payment-methods")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    suspend fun getPaymentMethods(
        @Path("country_id") countryId: String,
        @Path("checkout_type") checkoutType: String,
    ): PaymentMethodsResult

    /**
     * The Int id goes into the path, so id 3 requests .../payment-methods/3.
     */
    @GET("checkout/{country_id}/{checkout_type}/payment-methods/{payment_method_id}")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    suspend fun getPaymentMethod(
        @Path("country_id") countryId: String,
        @Path("checkout_type") checkoutType: String,
        @Path("payment_method_id") paymentMethodId: Int,
    ): PaymentMethod

    /**
     * Uses POST so that the CheckoutDetailBody, with the card bin and amount, travels as the
     * request body.
     */
    @POST("checkout/{country_id}/{checkout_type}/details")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    suspend fun getCheckoutDetails(
        @Path("country_id") countryId: String,
        @Path("checkout_type") checkoutType: String,
        @Body body: CheckoutDetailBody,
    ): CheckoutDetail

    /**
     * The bin goes into the query, as in card-config?bin=123456; only the bin is sent, not a full
     * card.
     */
    @GET("checkout/{country_id}/{checkout_type}/card-config")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    suspend fun getCardConfig(
        @Path("country_id") countryId: String,
        @Path("checkout_type") checkoutType: String,
        @Query("bin") cardBin: String,
    ): CardConfiguration

    /**
     * Returns no body. Completion means the server accepted the request, and a failed response
     * surfaces as an exception from the suspend call.
     */
    @POST("checkout/{country_id}/{checkout_type}/confirmation")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    suspend fun postTopUpConfirmation(
        @Path("country_id") countryId: String,
        @Path("checkout_type") checkoutType: String,
        @Body body: TopUpConfirmationBody,
    )
}
