/*
 * Each function maps nullable order or cart data to a fixed tracking label, returning a fallback
 * label instead of failing when an input is missing.
 */
package com.renretix.tips.businesslogic.managers

import com.renretix.models.extensions.isNull
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.results.GetCartResult

private const val LOGISTIC = "logistic"

private const val MARKETPLACE = "marketplace"

private const val NOT_SET = "(not set)"

private const val CREDIT_CARD = "CreditCard"

private const val DEBIT_CARD = "DebitCard"

private const val CASH = "Cash"

private const val TICKET = "Ticket"

private const val CHECKOUT = "checkout"

private const val RIDER_REVIEW = "riderReview"

/**
 * Converter from the data used by tips to the values used in tracking.
 */
class TrackingMapper {

    /**
     * Only true gives logistic; false and null both give marketplace.
     */
    internal fun getDeliveryProvider(isLogistics: Boolean?): String {
        return when (isLogistics) {
            true -> LOGISTIC
            else -> MARKETPLACE
        }
    }

    /**
     * Any method that is not online gets the cash prefix; for example, an online method with id 7
     * gives online-7.
     */
    internal fun getPaymentMethodSelected(paymentMethod: PaymentMethod?): String {
        return when {
            paymentMethod == null -> NOT_SET
            else -> "${if (paymentMethod.isOnline) "online-" else "cash-"}${paymentMethod.id}"
        }
    }

    /**
     * Card labels need an online, non-cash method and a card whose operation type is exactly
     * CREDIT or DEBIT. A missing card falls through to the later checks, so an online ticket
     * method then maps to Ticket.
     */
    internal fun getOrderPaymentMethod(paymentMethod: PaymentMethod?, creditCard: CreditCard?): String {
        return when {
            paymentMethod == null -> NOT_SET
            paymentMethod.isOnline && !paymentMethod.isCashType && creditCard?.cardOperationType == "CREDIT" -> CREDIT_CARD
            paymentMethod.isOnline && !paymentMethod.isCashType && creditCard?.cardOperationType == "DEBIT" -> DEBIT_CARD
            paymentMethod.isCashType && !paymentMethod.isOnline -> CASH
            paymentMethod.isTicketType -> TICKET
            else -> NOT_SET
        }
    }

    /**
     * A null cart marks the rider review origin, and any cart means checkout.
     */
    internal fun getOrigin(cart: GetCartResult?): String = if (cart.isNull()) RIDER_REVIEW else CHECKOUT
}
