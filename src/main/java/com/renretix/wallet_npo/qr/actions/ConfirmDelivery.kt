/*
 * Use case that sends a delivery confirmation to the backend. The API service is built from the
 * injected ApiClient once, when the instance is created.
 */
package com.renretix.wallet_npo.qr.actions

import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.wallet_npo.qr.domain.DeliveryConfirmation
import com.renretix.wallet_npo.qr.infraestructure.services.DeliveryConfirmationApi

class ConfirmDelivery(
    apiClient: ApiClient
) {
    private val api = apiClient.create(
        DeliveryConfirmationApi::class, DeliveryConfirmationApi::confirmDelivery
    )

    /**
     * Returns nothing on success. Any failure thrown by the API call reaches the caller.
     */
    suspend operator fun invoke(
        deliveryConfirmation: DeliveryConfirmation
    ) {
        api.confirmDelivery(deliveryConfirmation)
    }
}
