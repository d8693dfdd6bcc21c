/*
 * Sends a CheckoutDetailBody to the checkout service and returns the resulting CheckoutDetail. The
 * request carries the upper-cased country code and the fixed top-up checkout type.
 */
package com.renretix.wallet.domain.actions

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.wallet.domain.entities.CheckoutDetail
import com.renretix.wallet.domain.entities.CheckoutDetailBody
import com.renretix.wallet.infrastructure.services.CheckoutService

class GetCheckoutDetails(
    apiClient: ApiClient,
    private val locationRepository: LocationDataRepository
) {
    private val checkoutService = apiClient.create(CheckoutService::class, CheckoutService::getCheckoutDetails)

    suspend operator fun invoke(body: CheckoutDetailBody): CheckoutDetail {
        // The !! throws when no country code is stored, before any request is made. A lower-case
        // "es" is sent as "ES".
        val countryCode = locationRepository.countryCode!!.toUpperCase()
        return checkoutService.getCheckoutDetails(countryCode, CHECKOUT_TYPE, body)
    }

    companion object {
        const val CHECKOUT_TYPE = "topUp"
    }
}
