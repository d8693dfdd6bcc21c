/*
 * Runs the field validators in a fixed order and stops at the first failure. That failure's error
 * type increments one of two counters, which keep their values across calls. hintErrorToUser calls
 * isValid again to find the first failing validator and lets it prompt the user.
 */
package com.renretix.checkout.businesslogic.handlers.validators

import com.renretix.checkout.businesslogic.entities.CheckoutFieldErrorType
import com.renretix.checkout.businesslogic.handlers.DetailRowActions

internal class CheckoutValidatorImpl(
    private val addressFieldValidator: AddressFieldValidator,
    private val cashAmountFieldValidator: CashAmountFieldValidator,
    private val deliveryTimeFieldValidator: DeliveryTimeFieldValidator,
    private val deliveryTypeAndPhoneFieldValidator: DeliveryTypeAndPhoneFieldValidator,
    private val documentFieldValidator: DocumentFieldValidator,
    private val mandatoryAmountFieldValidator: MandatoryAmountFieldValidator,
    private val paymentMethodFieldValidator: PaymentMethodFieldValidator,
    private val phoneFieldValidator: PhoneFieldValidator
) : CheckoutValidator {

    private var validatorList: List<CheckoutFieldValidator>? = null

    override var errorsAddressNotSubmitted: Int = 0
        private set
    override var errorOnPayment: Int = 0
        private set

    /**
     * The list is built on the first validation. Until validateModel has run once, validatorList
     * stays null and hintErrorToUser does nothing.
     */
    private fun checkList() {
        if (validatorList == null) {
            validatorList = listOf(
                addressFieldValidator,
                cashAmountFieldValidator,
                deliveryTimeFieldValidator,
                deliveryTypeAndPhoneFieldValidator,
                documentFieldValidator,
                mandatoryAmountFieldValidator,
                paymentMethodFieldValidator,
                phoneFieldValidator
            )
        }
    }

    override fun validateModel(): Boolean {
        checkList()

        var isValid = true
        validatorList?.forEach {
            // After the first failure, the short-circuit skips isValid on the remaining
            // validators, so at most one counter grows per call.
            if (isValid && !it.isValid()) {
                isValid = false
                // Nothing in this class resets the counters, so they add up over repeated
                // validateModel calls. OTHER failures touch neither counter.
                if (it.errorType == CheckoutFieldErrorType.ADDRESS) errorsAddressNotSubmitted++
                if (it.errorType == CheckoutFieldErrorType.PAYMENT) errorOnPayment++
            }
        }
        return isValid
    }

    override fun hintErrorToUser(listener: DetailRowActions) {
        // Because isValid is evaluated again, the hinted field can differ from the one that failed
        // in validateModel if the state changed in between.
        validatorList?.find { !it.isValid() }?.hintErrorToUser(listener)
    }
}
