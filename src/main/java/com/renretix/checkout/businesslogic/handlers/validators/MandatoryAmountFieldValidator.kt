/*
 * For shops with mandatoryPaymentAmount set, rejects a cash payment whose positive amount is below
 * the cart total, unless the payment carries notes. A failure counts as PAYMENT. The hint reports
 * CASH_MANDATORY through onError instead of opening a detail row.
 */
package com.renretix.checkout.businesslogic.handlers.validators

import com.renretix.checkout.businesslogic.entities.CheckoutFieldErrorType
import com.renretix.checkout.businesslogic.handlers.DetailRowActions
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.default
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.shopping.Shop
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.results.GetCartResult
import com.renretix.models.shop.repository.ShopDataRepository

internal class MandatoryAmountFieldValidator(
    private val checkoutStateRepository: CheckoutStateRepository,
    private val paymentStateRepository: PaymentStateRepository,
    private val shopDataRepository: ShopDataRepository
) : CheckoutFieldValidator {

    override val errorType: CheckoutFieldErrorType
        get() = CheckoutFieldErrorType.PAYMENT

    override fun hintErrorToUser(listener: DetailRowActions) {
        listener.onError(CheckoutFieldErrorType.CASH_MANDATORY)
    }

    override fun isValid(): Boolean {
        val selectedPaymentMethod = paymentStateRepository.paymentState.selectedPaymentMethod
        val selectedShop = shopDataRepository.getSelectedShop()
        val cartResult = checkoutStateRepository.cartResult

        // All three must hold: the shop's mandatory flag, a cash payment with a positive amount
        // and no notes, and a cart result whose total exceeds that amount.
        val missingMandatoryAmount = shopHasMandatoryPaymentAmount(selectedShop) &&
            paymentMethodIsCashAndDoesNotHaveNotes(selectedPaymentMethod) &&
            isAmountNotEnoughForTotal(selectedPaymentMethod, cartResult)

        return !missingMandatoryAmount
    }

    private fun shopHasMandatoryPaymentAmount(shop: Shop?): Boolean {
        return shop != null && shop.mandatoryPaymentAmount
    }

    /**
     * Non-empty notes exempt the payment, and so does an amount not above Double.default().
     */
    private fun paymentMethodIsCashAndDoesNotHaveNotes(paymentMethod: PaymentMethod?): Boolean {
        return paymentMethod != null &&
            paymentMethod.isCashType &&
            paymentMethod.notes.isNullOrEmpty() &&
            paymentMethod.amount > Double.default()
    }

    /**
     * Example: amount 10.0 with total 12.0 fails; with no cart result the check passes.
     */
    private fun isAmountNotEnoughForTotal(paymentMethod: PaymentMethod?, cartResult: GetCartResult?): Boolean =
        cartResult != null &&
            paymentMethod != null &&
            paymentMethod.amount < cartResult.total
}
