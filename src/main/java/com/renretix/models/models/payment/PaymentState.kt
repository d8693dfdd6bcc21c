/*
 * Mutable holder of the checkout's payment selections and cart amounts, shared by whatever code
 * holds the instance. updateCartPaymentData copies totals and wallet fields from a GetCartResult,
 * and addRejectedCard grows the rejected list without adding duplicates. clearPaymentState resets
 * the other fields to their initial values, but it leaves webPayData untouched.
 */
package com.renretix.models.models.payment

import com.renretix.models.results.GetCartResult

class PaymentState {
    var selectedPaymentMethod: PaymentMethod? = null
    var selectedCreditCard: CreditCard? = null
    var webPayData: WebpayData? = null
    var creditCardAdded: CreditCard? = null
    var navigationOrigin: String? = null
    var rejectedCards: List<CreditCard> = mutableListOf()
    var selectedVoucherCode: String? = null
    var cartTotal: Double = 0.0
    var itemsAmount: Double = 0.0
    var paymentWalletData: PaymentWalletData = PaymentWalletData()
    var pmDiscounts: List<PmDiscount>? = null
    var isDefaultCardFeatureEnabled: Boolean = false
    var useQrCode = false

    fun addRejectedCard(rejectedCard: CreditCard) {
        if (!rejectedCards.contains(rejectedCard)) {
            // Because the declared type is the read-only List, += builds a new list and reassigns
            // it, so older references to rejectedCards do not see the added card.
            rejectedCards += rejectedCard
        }
    }

    fun clearPaymentState() {
        selectedPaymentMethod = null
        selectedCreditCard = null
        creditCardAdded = null
        navigationOrigin = null
        rejectedCards = mutableListOf()
        selectedVoucherCode = null
        isDefaultCardFeatureEnabled = false
        itemsAmount = 0.0
        cartTotal = 0.0
        paymentWalletData = PaymentWalletData()
        pmDiscounts = null
        useQrCode = false
    }

    fun clearWalletState() {
        paymentWalletData = PaymentWalletData()
    }

    /**
     * A member extension, so it can only be called within PaymentState's scope. It returns true
     * both when no card is selected and when the selected card has no id.
     */
    fun PaymentState.isNewCard(): Boolean {
        return selectedCreditCard?.id == null
    }

    fun updateCartPaymentData(cartResult: GetCartResult) {
        cartTotal = cartResult.total
        itemsAmount = cartResult.foodItemsAmount
        // Changes the current wallet object in place instead of replacing it, so any holder of
        // that object sees the new values.
        paymentWalletData.apply {
            walletBalanceToUse = cartResult.walletBalanceToUse
            useWalletBalance = cartResult.useWalletBalance
        }
    }
}
