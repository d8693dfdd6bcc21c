/*
 * Checks the user's phone for checkout only when pick-up delivery is selected,
 * session.isCountryEnableSMS is set and the selected phone number is non-null but empty. In that
 * case the session's stored mobile is validated against the location's country code, and every
 * other case passes. A failure reports the OTHER error type and hints by opening phone entry.
 */
package com.renretix.checkout.businesslogic.handlers.validators

import com.renretix.checkout.businesslogic.entities.CheckoutFieldErrorType
import com.renretix.checkout.businesslogic.handlers.DetailRowActions
import com.renretix.checkout.utils.PhoneValidator
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.models.models.Session
import com.renretix.models.models.payment.DeliveryType

class PhoneFieldValidator(
    private val session: Session,
    private val checkoutStateRepository: CheckoutStateRepository,
    private val locationDataRepository: LocationDataRepository
) : CheckoutFieldValidator {

    override val errorType: CheckoutFieldErrorType
        get() = CheckoutFieldErrorType.OTHER

    override fun isValid(): Boolean {
        return if (isPickUpSelectedAndCountryNeedsUserPhone() && isPhoneIsEmptyButNotNull()) {
            PhoneValidator.validatePhone(session.userMobile, locationDataRepository.countryCode)
        } else {
            true
        }
    }

    /**
     * A null selection skips validation, while an empty string makes isValid check the session
     * mobile instead.
     */
    private fun isPhoneIsEmptyButNotNull(): Boolean {
        val userSelectedPhone = checkoutStateRepository.selectedPhoneNumber
        return userSelectedPhone != null && userSelectedPhone.isEmpty()
    }

    private fun isPickUpSelectedAndCountryNeedsUserPhone(): Boolean {
        val pickUpSelected = checkoutStateRepository.selectedDeliveryType == DeliveryType.PICK_UP
        return pickUpSelected && session.isCountryEnableSMS
    }

    override fun hintErrorToUser(listener: DetailRowActions) {
        listener.onPhoneTap()
    }
}
