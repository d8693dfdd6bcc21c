/*
 * Treats the delivery time as unset while the selected time's display text equals the localized
 * "select schedule" string. A failure counts as OTHER and its hint opens the time selector.
 */
package com.renretix.checkout.businesslogic.handlers.validators

import com.renretix.checkout.R
import com.renretix.checkout.businesslogic.entities.CheckoutFieldErrorType
import com.renretix.checkout.businesslogic.handlers.DetailRowActions
import com.renretix.checkout.view.extensions.CheckoutContextWrapper
import com.renretix.models.checkout.CheckoutStateRepository

internal class DeliveryTimeFieldValidator(
    private val checkoutStateRepository: CheckoutStateRepository,
    private val checkoutContextWrapper: CheckoutContextWrapper
) : CheckoutFieldValidator {

    override val errorType: CheckoutFieldErrorType
        get() = CheckoutFieldErrorType.OTHER

    override fun isValid(): Boolean {
        // With no selected delivery time the left side is null, so the check passes; only a time
        // whose text matches that string fails.
        return checkoutStateRepository.selectedDeliveryTime?.scheduleToShow !=
            checkoutContextWrapper.getString(R.string.checkout_select_schedule)
    }

    override fun hintErrorToUser(listener: DetailRowActions) = listener.onTimeSelectorTap()
}
