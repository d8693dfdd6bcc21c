/*
 * Sends card form proceed events to tracking. Both methods build the same map of shop id, shop
 * payment methods, outcome, selected payment method and the user's online methods, and push it
 * under Events.CARD_FORM_PROCEED. They differ only in errorCode, which comes from a
 * CardFormErrorCounter in one method and from a caller string in the other. Any exception while
 * building or pushing is logged under the same event and not rethrown.
 */
package com.renretix.checkout.cardform.tracking

import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentState
import com.renretix.tracking.core.Events
import com.renretix.utils.payment.PaymentMethodUtils

@Deprecated("Move to tracking lib.")
internal object CardFormGtmHandler : BaseGTMHandler() {

    fun trackCardFormProceeded(
        cardOutcome: String,
        errorCounter: CardFormErrorCounter,
        checkoutStateRepository: CheckoutStateRepository,
        cards: List<CreditCard>,
        paymentState: PaymentState,
    ) {
        try {
            val data: MutableMap<String, Any?> = mutableMapOf()

            data["shopId"] = checkoutStateRepository.selectedShop?.id
            data["shopPaymentMethods"] = checkoutStateRepository.getShopPaymentMethods()
            data["errorCode"] = errorCounter.getErrors()
            data["addCardOutcome"] = cardOutcome
            // A "cancel" outcome reports "(not set)" instead of reading the selected method and
            // card from paymentState. The comparison is exact, so "Cancel" still reads them.
            data["paymentMethodSelected"] =
                if (cardOutcome == "cancel") {
                    "(not set)"
                } else {
                    PaymentMethodUtils.loadCardFormPaymentInfo(paymentState.selectedPaymentMethod, paymentState.selectedCreditCard)
                }
            data["userOnlinePaymentMethods"] =
                checkoutStateRepository.getUserOnlinePaymentMethods(cards)

            pushData(data, Events.CARD_FORM_PROCEED)
        } catch (e: Exception) {
            logException(e, Events.CARD_FORM_PROCEED)
        }
    }

    fun trackFailedCardFormProceeded(
        cardOutcome: String,
        failedError: String,
        checkoutStateRepository: CheckoutStateRepository,
        cards: List<CreditCard>,
        paymentState: PaymentState
    ) {
        try {
            val data: MutableMap<String, Any?> = mutableMapOf()

            data["shopId"] = checkoutStateRepository.selectedShop?.id
            data["shopPaymentMethods"] = checkoutStateRepository.getShopPaymentMethods()
            // The caller's string goes out unchanged, so it must already be in its final format;
            // no counter state is consulted.
            data["errorCode"] = failedError
            data["addCardOutcome"] = cardOutcome
            data["paymentMethodSelected"] =
                if (cardOutcome == "cancel") {
                    "(not set)"
                } else {
                    PaymentMethodUtils.loadCardFormPaymentInfo(paymentState.selectedPaymentMethod, paymentState.selectedCreditCard)
                }
            data["userOnlinePaymentMethods"] =
                checkoutStateRepository.getUserOnlinePaymentMethods(cards)

            pushData(data, Events.CARD_FORM_PROCEED)
        } catch (e: Exception) {
            logException(e, Events.CARD_FORM_PROCEED)
        }
    }
}
