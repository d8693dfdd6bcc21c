/*
 * Retrofit declarations of the three quick offers endpoints on the WS_GW1 host. Each suspend call
 * throws on a network or HTTP failure rather than returning null. QuixConfigImpl and
 * RecommendationServiceImpl catch this with runCatching.
 */
package com.renretix.quix.infrastructure.services

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.quix.domain.entities.VoucherCampaign
import com.renretix.quix.infrastructure.models.ConfigResult
import com.renretix.quix.infrastructure.models.RecommendationResult
import com.renretix.quix.infrastructure.models.VoucherResult
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The quick offers service: its configuration, the offers for a place and the voucher of a
 * campaign.
 */
internal interface QuiXApi {

    /**
     * Takes no parameters; QuixConfigImpl maps the result to the domain Config through toConfig.
     */
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("quick-offers/config")
    suspend fun getConfig(): ConfigResult

    /**
     * areaId may be null; Retrofit then leaves the areaId query parameter out of the URL entirely.
     */
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @GET("quick-offers/recommendations")
    suspend fun getRecommendations(
        @Query("areaId") areaId: Int?,
        @Query("cityId") cityId: Long,
        @Query("lat") latitude: Double,
        @Query("lng") longitude: Double
    ): RecommendationResult

    /**
     * The campaign object becomes the request body through the client's converter.
     */
    @ParseVersion
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @POST("quick-offers/vouchers")
    suspend fun createVoucher(@Body voucherCampaign: VoucherCampaign): VoucherResult
}
