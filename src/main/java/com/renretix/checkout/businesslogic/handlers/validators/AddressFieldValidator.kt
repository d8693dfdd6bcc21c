/*
 * Decides whether checkout is blocked for lack of an address, which only matters when the delivery
 * type is DELIVERY; a failure counts as an ADDRESS error and its hint opens the address row.
 */
package com.renretix.checkout.businesslogic.handlers.validators

import com.renretix.checkout.businesslogic.entities.CheckoutFieldErrorType
import com.renretix.checkout.businesslogic.handlers.DetailRowActions
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.notNull
import com.renretix.models.models.payment.DeliveryType

internal class AddressFieldValidator(
    val checkoutStateRepository: CheckoutStateRepository
) : CheckoutFieldValidator {

    override val errorType: CheckoutFieldErrorType
        get() = CheckoutFieldErrorType.ADDRESS

    /**
     * When a cart result exists its address id decides, otherwise the selected address does.
     */
    override fun isValid(): Boolean {
        val doesNotHasAddress = if (checkoutStateRepository.cartResult.notNull()) {
            // An address value of 0 counts as missing; if cartResult is null here, the comparison
            // is null == 0, which is false.
            checkoutStateRepository.cartResult?.address == 0
        } else {
            checkoutStateRepository.selectedAddress == null
        }

        // Pick-up or any other delivery type passes even with no address at all.
        return !(doesNotHasAddress && checkoutStateRepository.selectedDeliveryType == DeliveryType.DELIVERY)
    }

    override fun hintErrorToUser(listener: DetailRowActions) {
        listener.onAddressTap()
    }
}
