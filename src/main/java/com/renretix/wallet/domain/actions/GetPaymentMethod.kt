/*
 * Fetches a single top-up payment method by id from the checkout service, sending the uppercased
 * country code from the location repository and the fixed checkout type.
 */
package com.renretix.wallet.domain.actions

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.wallet.infrastructure.services.CheckoutService

internal class GetPaymentMethod(
    apiClient: ApiClient,
    private val locationRepository: LocationDataRepository
) {
    private val checkoutService: CheckoutService = apiClient.create(CheckoutService::class, CheckoutService::getPaymentMethod)
    suspend operator fun invoke(paymentMethodId : Int): PaymentMethod {
        // The country code must be set before calling; if it is null, `!!` throws a
        // NullPointerException and no request is sent.
        val countryFlag = locationRepository.countryCode!!.toUpperCase()
        return checkoutService.getPaymentMethod(countryFlag, CHECKOUT_TYPE, paymentMethodId)
    }

    companion object {
        /**
         * Sent as the checkout type on every request this class makes.
         */
        const val CHECKOUT_TYPE = "topUp"
    }

}
