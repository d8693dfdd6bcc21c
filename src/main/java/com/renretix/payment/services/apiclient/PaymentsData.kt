/*
 * Declares the payment backend calls as Retrofit methods that each return one RxJava Single. They
 * cover card type by BIN, BIN campaigns, discounts, payment options and schemes, the Webpay start,
 * provider token info and storing a payment instrument. GETs send their inputs as query
 * parameters, and POSTs send one object as the request body. Every method carries CacheInfo,
 * ParseVersion and ServiceInfo.
 */
package com.renretix.payment.services.apiclient

import com.renretix.models.apidata.GetWebPayUrlDT
import com.renretix.models.models.payment.CardType
import com.renretix.models.models.payment.PmDiscount
import com.renretix.payment.businesslogic.entities.ProviderTokenInfo
import com.renretix.payment.services.dtos.BinCampaignsResponse
import com.renretix.payment.services.dtos.PaymentInstrumentsRequest
import com.renretix.payment.services.dtos.PaymentInstrumentsResponse
import com.renretix.payment.services.dtos.PaymentOptionsResponse
import com.renretix.payment.services.dtos.PaymentSchemesResponse
import com.renretix.payment.services.dtos.ProviderTokenInfoResponse
import com.renretix.payment.services.dtos.WebpayInitResponse
import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentsData {

    /**
     * Both the BIN and the country code are non-null strings, so each lookup goes out with both
     * parameters.
     */
    @CacheInfo
    @ParseVersion
    @ServiceInfo
    @GET("payments/cardType")
    fun getCardType(@Query("bin") bin: String, @Query("countryCode") countryCode: String): Single<CardType>

    /**
     * iins and initiative may be null, and Retrofit then omits those parameters; the three ids are
     * always sent as numbers.
     */
    @CacheInfo
    @ParseVersion
    @ServiceInfo
    @GET("payments/binCampaigns")
    fun getBinCampaigns(
        @Query("city_id") cityId: Long,
        @Query("partner_id") partnerId: Long,
        @Query("country_id") countryId: Long,
        @Query("iins") iins: String?,
        @Query("initiative") initiative: String?
    ): Single<BinCampaignsResponse>

    /**
     * Query names here are camelCase (cityId, partnerId), unlike the snake_case names of
     * getBinCampaigns.
     */
    @CacheInfo
    @ParseVersion
    @ServiceInfo
    @GET("payments/discounts")
    fun getPmDiscounts(@Query("cityId") cityId: Long, @Query("partnerId") partnerId: Long): Single<List<PmDiscount>>

    /**
     * The shopId argument is sent under partner_id, and initiative is an Int here, unlike the
     * nullable String in getBinCampaigns.
     */
    @CacheInfo
    @ParseVersion
    @ServiceInfo
    @GET("payments/options")
    fun getPaymentOptions(
        @Query("partner_id") shopId: Long,
        @Query("user_id") userId: Long,
        @Query("country_id") countryId: Long,
        @Query("initiative") initiative: Int,
        @Query("platform") platform: String,
        @Query("platform_version") platformVersion: String
    ): Single<PaymentOptionsResponse>

    /**
     * Takes the same inputs as getPaymentOptions except country_id.
     */
    @CacheInfo
    @ParseVersion
    @ServiceInfo
    @GET("payments/schemes")
    fun getPaymentSchemes(
        @Query("partner_id") shopId: Long,
        @Query("user_id") userId: Long,
        @Query("initiative") initiative: Int,
        @Query("platform") platform: String,
        @Query("platform_version") platformVersion: String
    ): Single<PaymentSchemesResponse>

    @CacheInfo
    @ParseVersion
    @ServiceInfo
    @POST("payments/webpay/init")
    fun initWebpay(@Body webPayUrlDT: GetWebPayUrlDT): Single<WebpayInitResponse>

    @CacheInfo
    @ParseVersion
    @ServiceInfo
    @POST("payments/tokenInfo")
    fun sendTokenInfo(@Body providerTokenInfo: ProviderTokenInfo): Single<ProviderTokenInfoResponse>

    @CacheInfo
    @ParseVersion
    @ServiceInfo
    @POST("payments/instruments")
    fun setPaymentInstrument(@Body paymentInstrumentsRequest: PaymentInstrumentsRequest): Single<PaymentInstrumentsResponse>
}
