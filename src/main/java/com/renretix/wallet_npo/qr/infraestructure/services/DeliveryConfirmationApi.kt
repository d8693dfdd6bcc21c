/*
 * Retrofit contract for the QR delivery step. Its one suspend POST returns nothing, so success is
 * the call completing and a failed response is thrown as an exception.
 */
package com.renretix.wallet_npo.qr.infraestructure.services

import com.renretix.servicecore.internal.annotations.CacheInfo
import com.renretix.servicecore.internal.annotations.ParseVersion
import com.renretix.servicecore.internal.annotations.ServiceInfo
import com.renretix.servicecore.internal.utils.UrlProvider
import com.renretix.wallet_npo.qr.domain.DeliveryConfirmation
import retrofit2.http.Body
import retrofit2.http.POST

interface DeliveryConfirmationApi {

    /**
     * Confirms the order's delivery with the secret read from the rider's QR code.
     */
    @POST("orders/delivery-confirmation")
    @CacheInfo
    @ServiceInfo(type = UrlProvider.Type.WS_GW1)
    @ParseVersion
    suspend fun confirmDelivery(@Body deliveryConfirmation: DeliveryConfirmation)
}
