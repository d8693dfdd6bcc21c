/*
 * Exposes the current location point, split into latitude and longitude strings, along with the
 * payment-method filter, from the injected state and repository.
 */
package com.renretix.favorites

import com.renretix.models.extensions.notNull
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.payments.repositories.PaymentMethodsRepository

import javax.inject.Inject

class FavoritesContextWrapper @Inject constructor(
    private val currentState: CurrentState,
    private val paymentMethodsRepository: PaymentMethodsRepository,
) {

    fun hasCoordinates(): Boolean = (currentState.point.notNull()) && currentState.latitude != NO_POINT && currentState.longitude != NO_POINT

    /**
     * Takes the text before the first comma. If point has no comma, longitudePreference's index 1
     * throws.
     */
    val latitudePreference: String
        get() = currentState.point.split(",")[0]

    val longitudePreference: String
        get() = currentState.point.split(",")[1]

    val includePaymentMethods: String
        get() = paymentMethodsRepository.includePaymentMethods

    companion object {
        const val NO_POINT = 0.0
    }
}
