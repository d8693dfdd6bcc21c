/*
 * Sends a top-up confirmation body to the checkout service, with the uppercased country code from
 * the location repository and a fixed checkout type.
 */
package com.renretix.wallet.domain.actions

import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.wallet.domain.entities.TopUpConfirmationBody
import com.renretix.wallet.infrastructure.services.CheckoutService

internal class PostTopUpConfirmation(
    apiClient: ApiClient,
    private val locationRepository: LocationDataRepository
) {
    private val checkoutService: CheckoutService = apiClient.create(CheckoutService::class, CheckoutService::postTopUpConfirmation)

    suspend operator fun invoke(body: TopUpConfirmationBody) {
        // A null country code throws here, before anything is posted.
        val countryFlag = locationRepository.countryCode!!.toUpperCase()
        // The service call's return value is not used, so callers get only completion or an
        // exception.
        checkoutService.postTopUpConfirmation(countryFlag, CHECKOUT_TYPE, body)
    }

    companion object {
        const val CHECKOUT_TYPE = "topUp"
    }

}
