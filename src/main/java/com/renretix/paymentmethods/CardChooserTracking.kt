/*
 * Sends one "online_payment_provider_chosen" tracking event when a payment method is picked. The
 * event's properties are flat strings built from the shop's methods, the user's saved cards read
 * from ccDataHelper, the selected method, the shop id and the business type. Private helpers and
 * member extensions do the string formatting.
 */
package com.renretix.paymentmethods

import com.renretix.models.extensions.empty
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.paymentmethods.presenter.PaymentMethodsCCDataHelper
import com.renretix.paymentui.businesslogic.tracking.PaymentChooserTracking
import com.renretix.tracking.TrackingManager

class CardChooserTracking(private val ccDataHelper: PaymentMethodsCCDataHelper) : PaymentChooserTracking {

    /**
     * Send Tracking for the event named "online_payment_provider_chosen".
     */
    override fun sendTrackCardChooser(shopPaymentMethods: List<PaymentMethod>,
                                      selectedPaymentMethod: PaymentMethod,
                                      businessTypeId: String,
                                      shopId: String) {

        TrackingManager.getEvent(OP_PROVIDER_CHOSEN)
                .addProperties(SHOP_ID_TRACKING_LABEL to shopId)
                .addProperties(SHOP_PAYMENT_METHODS_TRACKING_LABEL to filteredShopPaymentMethods(shopPaymentMethods))
                .addProperties(USER_ONLINE_PAYMENT_METHODS_TRACKING_LABEL to filteredUserPaymentMethods(ccDataHelper.creditCards))
                .addProperties(PAYMENT_METHOD_SELECTED_TRACKING_LABEL to selectedPaymentMethodFormattedData(selectedPaymentMethod))
                .addProperties(BUSINESS_TYPE_TRACKING_LABEL to businessTypeId)
                .send()
    }

    /**
     * Formats as "<no offline methods>-<online ids>", where the ids are joined with ", ". For
     * example, one offline method plus online ids 3 and 7 gives "false-3, 7".
     */
    private fun filteredShopPaymentMethods(paymentMethods: List<PaymentMethod>): String {
        return "${paymentMethods.isOffLine().isNullOrEmpty()}-${paymentMethods.isOnline()
                .map(PaymentMethod::getId)
                .joinToString()}"
    }

    /**
     * Returns "0" when there are no cards. Otherwise it returns the card count, " : ", and the
     * per-method breakdown. For example, three cards give "3 : Visa,2 | Amex,1 | ".
     */
    private fun filteredUserPaymentMethods(creditCards: List<CreditCard>): String {
        return if (!creditCards.isNullOrEmpty()) {
            "${creditCards.size}$COLON_SEPARATOR${getSpecificPaymentMethodList(creditCards)}"
        } else {
            0.toString()
        }
    }

    /**
     * Keeps the first card seen for each payment method id, so methods appear in first-seen order.
     * It then counts every card with that id and emits "name,count | " with a trailing separator.
     * For example, method ids 1, 1, 2 named Visa, Visa, Amex give "Visa,2 | Amex,1 | ".
     */
    private fun getSpecificPaymentMethodList(creditCards: List<CreditCard>): String {
        val repetitionSet = HashSet<Long>()
        val filteredCards = ArrayList<CreditCard>()
        creditCards.forEach { card ->
            if (repetitionSet.add(card.paymentMethod.id)) {
                filteredCards.add(card)
            }
        }
        var detail = String.empty()
        filteredCards.forEach { card ->
            val data = creditCards.filter { tempCard -> tempCard.paymentMethod.id == card.paymentMethod.id }
            detail += "${card.paymentMethod.name},${data.size}$PIPE_SEPARATOR"
        }
        return detail
    }

    /**
     * Produces "Online-<id>-<name>" for online methods and "-<id>-<name>" otherwise, because
     * isOnlineFormatted yields an empty string then.
     */
    private fun selectedPaymentMethodFormattedData(paymentMethod: PaymentMethod): String {
        return "${paymentMethod.isOnlineFormatted()}$GUION_SEPARATOR${paymentMethod.id}$GUION_SEPARATOR${paymentMethod.name}"
    }

    /**
     * This is a member extension, so callers can use it only where a CardChooserTracking instance
     * is the dispatch receiver.
     */
    fun List<PaymentMethod>.isOffLine(): List<PaymentMethod> {
        return this.filter { paymentMethod -> !paymentMethod.isOnline }
    }

    fun List<PaymentMethod>.isOnline(): List<PaymentMethod> {
        return this.filter { paymentMethod -> paymentMethod.isOnline }
    }

    fun PaymentMethod.isOnlineFormatted(): String {
        return if (this.isOnline) ONLINE_CONSTANT else String.empty()
    }

    companion object {

        private const val OP_PROVIDER_CHOSEN = "online_payment_provider_chosen"
        private const val SHOP_PAYMENT_METHODS_TRACKING_LABEL = "shopPaymentMethods"
        private const val USER_ONLINE_PAYMENT_METHODS_TRACKING_LABEL = "userOnlinePaymentMethods"
        private const val PAYMENT_METHOD_SELECTED_TRACKING_LABEL = "paymentMethodSelected"
        private const val SHOP_ID_TRACKING_LABEL = "shopId"
        private const val BUSINESS_TYPE_TRACKING_LABEL = "businessType"
        private const val COLON_SEPARATOR = " : "
        private const val ONLINE_CONSTANT = "Online"
        private const val GUION_SEPARATOR = '-'
        private const val PIPE_SEPARATOR = " | "
    }
}
