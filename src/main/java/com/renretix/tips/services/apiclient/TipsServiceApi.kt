/*
 * Declares two suspending Retrofit endpoints for tips, each tagged with ParseVersion, CacheInfo
 * and a ServiceInfo naming the Tips service on the WS_GW1 URL type. getTip reads an order's tip as
 * a TipDTO, and sendTip posts a SendTipRequest as the request body.
 */
package com.renretix.tips.services.apiclient

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.tips.services.dtos.SendTipRequest
import com.renretix.tips.services.dtos.TipDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TipsServiceApi {

    @ParseVersion
    @CacheInfo
    @ServiceInfo(name = "Tips", type = UrlProvider.Type.WS_GW1)
    @GET("tips/orders/{orderId}")
    suspend fun getTip(@Path(value = "orderId") orderId: Long): TipDTO

    @ParseVersion
    @CacheInfo
    @ServiceInfo(name = "Tips", type = UrlProvider.Type.WS_GW1)
    @POST("tips")
    suspend fun sendTip(@Body bodyRequest: SendTipRequest)
}
