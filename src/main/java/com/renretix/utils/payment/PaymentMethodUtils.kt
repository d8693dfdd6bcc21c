/*
 * Stateless helpers that choose, filter and describe checkout payment methods. createPaymentInfo
 * builds a dash-joined label from a method and card and hands it to private builders for online or
 * delivery methods; loadCardFormPaymentInfo reuses it with wallet balance turned off. Other
 * members filter methods by their online flag, match cards to methods by id or by provider
 * ignoring case, and map error results to a tracking value. NOT_SET is the fallback whenever there
 * is nothing to describe.
 */
package com.renretix.utils.payment

import com.renretix.checkout.businesslogic.entities.ErrorResult
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.extensions.equalsIgnoreCase
import com.renretix.models.extensions.isNull
import com.renretix.models.extensions.notNull
import com.renretix.models.models.Session
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.models.shopping.Shop
import com.renretix.utils.BuildConfigUtils
import com.renretix.wallet.domain.tracking.WalletTracking

object PaymentMethodUtils {
    const val WEBPAY_INIT_TRANSACTION = "loadWebpay"
    const val WEBPAY_INVOICE_TRANSACTION = "invoiceWebpayCallback"

    // PAYMENT METHODS
    const val PAYMENT_DELIVERY_TYPE = "Delivery"
    const val PAYMENT_ONLINE_TYPE = "Online"
    const val BALANCE = "Balance"
    const val VISA_NET_ID: Long = 68
    const val SPREEDLY_UY_ID: Long = 115
    const val FAKE_PROVIDER = "fake"
    const val NOT_SET = "(not set)"
    private const val NO_INFO = "NO_INFO"
    private const val FAKE = "FAKE"

    @JvmStatic
    fun createPaymentInfo(paymentMethod: PaymentMethod?, selectedCreditCard: CreditCard?, useWalletBalance: Boolean): String {
        // With no method, the result is BALANCE when wallet balance is used, otherwise NOT_SET.
        if (paymentMethod == null) {
            if (useWalletBalance) return BALANCE
        } else {
            // An online method without a card gives BALANCE or NOT_SET. An offline method always
            // takes the delivery branch, even when a card is selected.
            if (paymentMethod.isOnline && selectedCreditCard == null) {
                if (useWalletBalance) {
                    return BALANCE
                }
            } else if (selectedCreditCard != null && paymentMethod.isOnline) {
                // A card with no id counts as new. For example, a null id gives "new", which
                // appears as NEW in the label.
                val checkoutWebPayType = if (selectedCreditCard.id.isNull()) "new" else "old"

                return getOnlinePaymentInfo(paymentMethod, selectedCreditCard,
                        checkoutWebPayType,
                        selectedCreditCard.cardOperationType ?: NO_INFO)
            } else {
                return getDeliveryPaymentInfo(paymentMethod)
            }
        }

        return NOT_SET
    }

    /**
     * Because && binds tighter than ||, this is true when the message is HIGH_RISK or when the
     * detail is none of the four card errors. Only those four details, without a HIGH_RISK
     * message, give false.
     */
    private fun errorTrackingValue(result: ErrorResult) = result.message.equalsIgnoreCase("HIGH_RISK")
            || !result.errorDetail.equalsIgnoreCase("BLOCKED_CARD")
            && !result.errorDetail.equalsIgnoreCase("INSUFFICIENT_FUNDS")
            && !result.errorDetail.equalsIgnoreCase("EXPIRED_CARD")
            && !result.errorDetail.equalsIgnoreCase("INVALID_CARD")

    private fun getDeliveryPaymentInfo(selectedPaymentMethod: PaymentMethod): String {
        // Three fields joined by dashes: the type (Online or Delivery), the method id, and
        // descriptionES.
        return "${getPaymentType(selectedPaymentMethod)}-${selectedPaymentMethod.id}-${selectedPaymentMethod.descriptionES}"
    }

    private fun getOnlinePaymentInfo(selectedPaymentMethod: PaymentMethod, selectedCreditCard: CreditCard, isNewCard: String, cardOperationType: String): String {
        // Six dash-joined fields. The operation type and card type are uppercased, and a missing
        // card type becomes NO_INFO.
        return "${getPaymentType(selectedPaymentMethod)}-${selectedPaymentMethod.id}-${selectedPaymentMethod.paymentProvider}-${cardOperationType.toUpperCase()}-${selectedCreditCard.cardType?.toUpperCase() ?: NO_INFO}-${isNewCard.toUpperCase()}"
    }

    @JvmStatic
    fun getOnlinePaymentMethod(session: Session, paymentMethods: List<PaymentMethod>) =
            paymentMethods.firstOrNull {
                // For country code "uy" the first Spreedly-type method wins. Elsewhere the first
                // online method that is not WebPay wins. The result is null when nothing matches.
                if (session.returnCountryCode() == "uy") {
                    it.isSpreedlyType
                } else {
                    it.isOnline && !it.isWebPay
                }
            }

    @JvmStatic
    fun getOnlinePaymentMethods(shop: Shop): List<PaymentMethod> {
        // Keeps only online methods, in the shop's order.
        return mutableListOf<PaymentMethod>().apply {
            shop.paymentMethods.forEach {
                if (it.isOnline) {
                    add(it)
                }
            }
        }
    }

    @JvmStatic
    fun getOrderPaymentMethod(paymentState: PaymentState, walletTracking: WalletTracking): String {
        val selectedPaymentMethod = paymentState.selectedPaymentMethod
        val selectedCreditCard = paymentState.selectedCreditCard

        var paymentMethod = NOT_SET
        if (selectedPaymentMethod != null) {
            // BALANCE needs an online method, no card and wallet balance in use. Otherwise the
            // uiType goes through walletTracking. A null uiType leaves the label as NOT_SET.
            if (selectedPaymentMethod.isOnline && selectedCreditCard == null && paymentState.paymentWalletData.useWalletBalance) {
                paymentMethod = BALANCE
            } else {
                if (selectedPaymentMethod.uiType != null) {
                    paymentMethod = walletTracking.appendWalletSelectedPaymentMethod(selectedPaymentMethod.uiType!!)
                }
            }
            // The QR suffix is appended to whatever label was set, so the result can be "(not
            // set),qr". A null selected method skips this step.
            if (paymentState.useQrCode) {
                paymentMethod += ",qr"
            }

        }
        return paymentMethod
    }

    @JvmStatic
    fun getPaymentMethod(selectedCreditCard: CreditCard, paymentMethods: ArrayList<PaymentMethod>): PaymentMethod? {

        // Only online methods are considered. The first one matching the card's method id or its
        // provider wins, so list order decides ties.
        return paymentMethods.filter { it.isOnline }.firstOrNull {
            val paymentMethod = selectedCreditCard.paymentMethod?.id
            it.id == paymentMethod || isSameProvider(it, selectedCreditCard)
        }
    }

    private fun getPaymentType(selectedPaymentMethod: PaymentMethod) =
            if (selectedPaymentMethod.isOnline) {
                PAYMENT_ONLINE_TYPE
            } else {
                PAYMENT_DELIVERY_TYPE
            }

    @JvmStatic
    fun hasOnlinePaymentMethods(paymentMethods: ArrayList<PaymentMethod>) =
            paymentMethods.firstOrNull { it.isOnline }.notNull()

    @JvmStatic
    fun hasOnlyWebPay(paymentMethodList: List<PaymentMethod>) =
            paymentMethodList.filter { it.isOnline }
                    .filter { !it.isWebPay }
                    .isEmpty()

    @JvmStatic
    fun isCardSupportedByShop(paymentMethod: PaymentMethod, cardType: String) =
            paymentMethod.options.firstOrNull { it.type.equalsIgnoreCase(cardType) }.notNull()

    @JvmStatic
    fun isFakeCreditCard(card: CreditCard?) =
            card?.run {
                // True only in the demo flavor, and only when the card provider is "fake" ignoring
                // case. A null card gives false.
                BuildConfigUtils.isDemoFlavor() &&
                        this.provider.equals(FAKE_PROVIDER, true)
            } ?: false

    @JvmStatic
    fun isPaymentSupportedByShop(paymentMethod: PaymentMethod?, card: CreditCard?) =
            paymentMethod?.let { method ->
                card?.let { creditCard ->
                    method.paymentProvider != null && creditCard.provider != null &&
                            method.paymentProvider.equalsIgnoreCase(creditCard.provider) &&
                            method.uiType == creditCard.paymentMethod.uiType
                }
            } ?: false

    private fun isSameProvider(paymentMethod: PaymentMethod, selectedCreditCard: CreditCard) =
            paymentMethod.paymentProvider.equalsIgnoreCase(selectedCreditCard.provider)

    @JvmStatic
    fun loadCardFormPaymentInfo(paymentMethod: PaymentMethod?, creditCard: CreditCard?): String {
        // A null method or card gives NOT_SET. Otherwise the card is set, so the result is the
        // online or delivery label and never BALANCE.
        return paymentMethod?.let { payment ->
            creditCard?.let { card ->
                createPaymentInfo(payment, card, false)
            }

        } ?: NOT_SET
    }

    @JvmStatic
    fun transformErrorResultValue(errorResult: ErrorResult): String {
        // When errorTrackingValue is true the detail is hidden as NOT_SET. Otherwise the error
        // detail itself is returned.
        return if (errorTrackingValue(errorResult)) {
            NOT_SET
        } else errorResult.errorDetail.toNotNullable()
    }

    @JvmStatic
    fun isCardSupportedByShop(paymentMethod: PaymentMethod?, card: CreditCard?) =
            if (paymentMethod == null || card == null) {
                false
            } else {
                paymentMethod.paymentProvider != null && card.provider != null &&
                        isSameProvider(paymentMethod, card)
            }
}
