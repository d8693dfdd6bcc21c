/*
 * Fetches the card configuration for a card BIN from the checkout service. The request is scoped
 * by the upper-cased country code and the fixed top-up checkout type.
 */
package com.renretix.wallet.domain.actions

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.wallet.domain.entities.CardConfiguration
import com.renretix.wallet.infrastructure.services.CheckoutService

class GetCardConfig(
    apiClient: ApiClient,
    private val locationRepository: LocationDataRepository
) {
    /**
     * The service is built once, when the action is constructed, and every invoke reuses it.
     */
    private val checkoutService = apiClient.create(CheckoutService::class, CheckoutService::getCardConfig)

    suspend operator fun invoke(cardBin: String): CardConfiguration {
        // Throws NullPointerException when the repository has no country code. The code is
        // upper-cased, so a stored "es" is sent as "ES".
        val countryCode = locationRepository.countryCode!!.toUpperCase()
        return checkoutService.getCardConfig(countryCode, CHECKOUT_TYPE, cardBin)
    }

    companion object {
        const val CHECKOUT_TYPE = "topUp"
    }
}
