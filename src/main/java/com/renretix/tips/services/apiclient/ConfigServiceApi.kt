/*
 * Declares two suspend Retrofit GET calls to the same configuration-evaluate path, differing in
 * the fixed flow value and the filters sent. Checkout sends payment, delivery, wallet, pickup,
 * user and cart filters, while rider review sends user and order. Both return the raw ResponseDTO,
 * which callers map to a domain configuration.
 */
package com.renretix.tips.services.apiclient

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.tips.services.dtos.ResponseDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigServiceApi {

    @ParseVersion
    @ServiceInfo(name = "TipsConfigurations", type = UrlProvider.Type.WS_GW1)
    @CacheInfo(lifeTimeCache = 3600)
    @GET("tips/configurations/evaluate?flow=checkout")
    suspend fun getCheckoutConfig(
        @Query(value = "country") country : String,
        @Query(value = "paymentMethod") paymentMethod : String?,
        @Query(value = "deliveryType") deliveryType : String?,
        @Query(value = "wallet") wallet : Boolean?,
        @Query(value = "pickup") pickup : Boolean?,
        @Query(value = "userId") userId : Long?,
        @Query(value = "cartGuid") cartGuid : String?
    ) : ResponseDTO

    @ParseVersion
    @ServiceInfo(name = "TipsConfigurations", type = UrlProvider.Type.WS_GW1)
    @CacheInfo(lifeTimeCache = 3600)
    @GET("tips/configurations/evaluate?flow=rider_review")
    suspend fun getReviewConfig(
        @Query(value = "country") country : String,
        @Query(value = "userId") userId : Long?,
        @Query(value = "orderId") orderId : String?
    ) : ResponseDTO

}
