/*
 * Decides whether the checkout payment field is satisfied, reading the payment state, cart result
 * and selected shop's stamps from three repositories on each isValid call. A chosen payment method
 * always passes. Without one, wallet balance covering the total passes, a zero total reached with
 * a selected voucher fails, and a zero total with enough stamps passes. On failure,
 * hintErrorToUser reopens payment method selection.
 */
package com.renretix.checkout.businesslogic.handlers.validators

import com.renretix.checkout.businesslogic.entities.CheckoutFieldErrorType
import com.renretix.checkout.businesslogic.handlers.DetailRowActions
import com.renretix.checkout.extensions.hasEnough
import com.renretix.checkout.extensions.isTotalZero
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.models.stamps.Stamp
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.results.GetCartResult
import com.renretix.models.shop.repository.ShopDataRepository

class PaymentMethodFieldValidator(
    private val checkoutStateRepository: CheckoutStateRepository,
    private val paymentStateRepository: PaymentStateRepository,
    private val shopDataRepository: ShopDataRepository
) : CheckoutFieldValidator {

    override val errorType: CheckoutFieldErrorType
        get() = CheckoutFieldErrorType.PAYMENT

    override fun isValid(): Boolean {
        val paymentState = paymentStateRepository.paymentState
        val cartResult = checkoutStateRepository.cartResult
        val stamps = shopDataRepository.getSelectedShop()?.stamps

        // Order matters here: wallet coverage is checked first, and a voucher-zeroed cart returns
        // false before the stamp check, so stamps can pass only when no voucher is selected.
        if (paymentState.selectedPaymentMethod == null){
            if (useWalletAndHasEnoughAmount(paymentState))return true
            if (hasVoucherSelectedToPayAll(cartResult, paymentState))return false
            if (hasEnoughStampsToPay(stamps, cartResult)) return true
        }

        // With a null method this is reached only after every shortcut failed, so it yields false.
        return if (paymentState.selectedPaymentMethod != null) true else false
    }

    private fun useWalletAndHasEnoughAmount(paymentState: PaymentState): Boolean{
        // Example: a balance of 10.0 against a total of 10.0 passes, but 9.99 fails, and no
        // balance passes while useWalletBalance is off.
        return paymentState.paymentWalletData.useWalletBalance && paymentState.paymentWalletData.walletBalanceToUse >= paymentState.cartTotal
    }

    private fun hasVoucherSelectedToPayAll(
        cartResult: GetCartResult?,
        paymentState: PaymentState
    ) = paymentState.selectedVoucherCode != null && cartResult.isTotalZero()

    private fun hasEnoughStampsToPay(
        stamps: Stamp?,
        cartResult: GetCartResult?
    ) = cartResult.isTotalZero() && stamps.hasEnough()

    override fun hintErrorToUser(listener: DetailRowActions) {
        listener.onPaymentMethodTap(true)
    }
}
