/*
 * Requires a phone number for pick-up orders only. A null or empty phone with PICK_UP fails as
 * OTHER, and the hint opens the phone row.
 */
package com.renretix.checkout.businesslogic.handlers.validators

import com.renretix.checkout.businesslogic.entities.CheckoutFieldErrorType
import com.renretix.checkout.businesslogic.handlers.DetailRowActions
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.payment.DeliveryType

internal class DeliveryTypeAndPhoneFieldValidator(
    val checkoutStateRepository: CheckoutStateRepository
) : CheckoutFieldValidator {

    override val errorType: CheckoutFieldErrorType
        get() = CheckoutFieldErrorType.OTHER

    override fun isValid(): Boolean {
        // Any other delivery type, including DELIVERY, passes whatever the phone value is.
        val missingPhone = checkoutStateRepository.selectedDeliveryType == DeliveryType.PICK_UP &&
            checkoutStateRepository.selectedPhoneNumber.isNullOrEmpty()
        return !missingPhone
    }

    override fun hintErrorToUser(listener: DetailRowActions) {
        listener.onPhoneTap()
    }
}
