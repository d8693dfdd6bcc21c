/*
 * Lists the top-up payment methods for the current country by sending the uppercased country code
 * from the location repository and a fixed checkout type to the checkout service.
 */
package com.renretix.wallet.domain.actions

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.wallet.domain.entities.PaymentMethodsResult
import com.renretix.wallet.infrastructure.services.CheckoutService

internal class GetTopUpPaymentMethods(
    apiClient: ApiClient,
    private val locationRepository: LocationDataRepository
) {
    private val checkoutService: CheckoutService = apiClient.create(CheckoutService::class, CheckoutService::getPaymentMethods)

    suspend operator fun invoke(): PaymentMethodsResult {
            // Fails with a NullPointerException if no country code is set; uppercasing gives, for
            // example, "ar" becoming "AR".
            val countryFlag = locationRepository.countryCode!!.toUpperCase()
            return checkoutService.getPaymentMethods(countryFlag, CHECKOUT_TYPE)
    }

    companion object {
        /**
         * Sent as the checkout type for this listing.
         */
        const val CHECKOUT_TYPE = "topUp"
    }
}
