/*
 * Flags a cash payment whose entered amount is below the cart total and reports it as a PAYMENT
 * error. The check fires only when the method is cash with a positive amount and a cart result
 * exists. Its hint does nothing, so if this is the first failing validator,
 * CheckoutValidatorImpl.hintErrorToUser shows nothing.
 */
package com.renretix.checkout.businesslogic.handlers.validators

import com.renretix.checkout.businesslogic.entities.CheckoutFieldErrorType
import com.renretix.checkout.businesslogic.handlers.DetailRowActions
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.results.GetCartResult

internal class CashAmountFieldValidator(
    private val checkoutStateRepository: CheckoutStateRepository,
    private val paymentStateRepository: PaymentStateRepository
) : CheckoutFieldValidator {

    override val errorType: CheckoutFieldErrorType
        get() = CheckoutFieldErrorType.PAYMENT

    override fun isValid(): Boolean {
        val selectedPaymentMethod = paymentStateRepository.paymentState.selectedPaymentMethod
        val cartResult = checkoutStateRepository.cartResult

        return !(paymentMethodIsCash(selectedPaymentMethod) && isAmountNotEnoughForTotal(selectedPaymentMethod, cartResult))
    }

    /**
     * A zero or negative amount is not treated as cash here, so an unfilled amount never fails
     * this check.
     */
    private fun paymentMethodIsCash(paymentMethod: PaymentMethod?) = paymentMethod != null &&
        paymentMethod.isCashType &&
        paymentMethod.amount.compareTo(0.0) > 0

    /**
     * Example: amount 20.0 with total 25.5 fails; amount 25.5 with total 25.5 passes, because the
     * comparison is strict.
     */
    private fun isAmountNotEnoughForTotal(paymentMethod: PaymentMethod?, cartResult: GetCartResult?): Boolean =
        cartResult != null &&
            paymentMethod != null &&
            paymentMethod.amount < cartResult.total

    override fun hintErrorToUser(listener: DetailRowActions) = Unit
}
