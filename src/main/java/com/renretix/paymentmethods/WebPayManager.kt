/*
 * Asks OnlinePaymentTokenManager for the WebPay URL of the current checkout, using the shop and
 * cart in CheckoutStateRepository. The result reaches the caller only through the supplied
 * callback.
 */
package com.renretix.paymentmethods

import com.renretix.managers.OnlinePaymentTokenManager
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.payments.repositories.OnlinePaymentTokenCallback
import org.koin.core.KoinComponent

class WebPayManager(val checkoutStateRepository: CheckoutStateRepository) : KoinComponent {

    fun loadWebPayUrl(onlinePaymentTokenManager: OnlinePaymentTokenManager, callback: OnlinePaymentTokenCallback) {
        // With no selected shop, both the id and the business type are passed as null, while the
        // cart guid is still sent.
        onlinePaymentTokenManager.getWebPayUrl(
            checkoutStateRepository.selectedShop?.id,
            checkoutStateRepository.selectedShop?.businessTypeId,
            checkoutStateRepository.cartGuid,
            callback
        )
    }
}
