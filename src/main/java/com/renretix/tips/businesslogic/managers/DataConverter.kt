/*
 * Turns payment, delivery, wallet and country data into short string codes, using a default value
 * instead of failing when an input is missing.
 */
package com.renretix.tips.businesslogic.managers

import com.renretix.models.extensions.toUpperRoot
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.PaymentWalletData

private const val OWN_DELIVERY = "od"

private const val VENDOR_DELIVERY = "vd"

private const val PAYMENT_ONLINE = "online"

private const val PAYMENT_CASH = "cash"

private const val PAYMENT_CARD = "card"

private const val PAYMENT_TICKET = "ticket"

class DataConverter {

    /**
     * Checks run in order, so a method flagged both online and cash maps to online; null and
     * unmatched methods fall back to cash.
     */
    internal fun getPaymentMethod(paymentMethod: PaymentMethod?): String {
        return when {
            paymentMethod == null -> PAYMENT_CASH
            paymentMethod.isOnline -> PAYMENT_ONLINE
            paymentMethod.isCashType -> PAYMENT_CASH
            paymentMethod.isCardType -> PAYMENT_CARD
            paymentMethod.isTicketType -> PAYMENT_TICKET
            else -> PAYMENT_CASH
        }
    }

    /**
     * Null counts as false here, so it gives the VENDOR_DELIVERY code.
     */
    internal fun getDeliveryType(useLiveOrderTracking: Boolean?): String {
        return if (useLiveOrderTracking == true) OWN_DELIVERY else VENDOR_DELIVERY
    }

    /**
     * True only for an enabled wallet that pays from its balance or pays partially; null data
     * gives false.
     */
    internal fun isWalletPayment(walletData: PaymentWalletData?): Boolean {
        return walletData != null && walletData.walletEnabled && (walletData.useWalletBalance || walletData.partialWalletPayment)
    }

    /**
     * A null country code yields an empty string.
     */
    internal fun getCountry(countryCode: String?): String = countryCode?.toUpperRoot().orEmpty()
}
