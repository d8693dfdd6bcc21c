/*
 * Builds the DataDT payload for a checkout payment. It uses tracking values from the checkout
 * wrapper and the caller's flags, and for an online method with a chosen card it adds card and
 * token data from the payment provider. buildPaymentDataDt is the only public entry. It writes the
 * tracking fields into the shared injected builder and clears the online fields. Only for an
 * online method with a card does it then call getOnlinePaymentDataDT, which adds tokens, the card
 * id and the CardDT from buildDataForCard, plus RavelinData for Colombia. build() returns whatever
 * the shared builder holds after these writes.
 */
package com.renretix.paymentmethods

import com.renretix.model.utils.CountryEnum
import com.renretix.models.apidata.Card
import com.renretix.models.apidata.DataDT
import com.renretix.models.apidata.RavelinData
import com.renretix.models.models.payment.CardDT
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.CreditCardUtil
import com.renretix.models.models.payment.PaymentDataProvider
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.presenters.checkout.wrappers.CheckOutOrderWrapper
import org.koin.core.KoinComponent
import org.koin.core.inject

class PaymentDataManager(
    private val paymentDataProvider: PaymentDataProvider,
    private val checkOutOrderWrapper: CheckOutOrderWrapper
) : KoinComponent {

    /**
     * Resolved lazily once per manager, so every buildPaymentDataDt call writes into this same
     * builder. Fields set by an earlier online call, such as card or ravelinData, are reset to the
     * builder's defaults at the start of each buildPaymentDataDt call.
     */
    val dataDT: DataDT.Builder by inject()

    /**
     * The token comes from the provider's stored user card token, not from the card itself. Which
     * other fields are filled depends on whether the card already has an id.
     */
    private fun buildDataForCard(selectedCard: CreditCard): CardDT {
        val dt = CardDT()
        dt.suffix = selectedCard.suffix
        dt.token = paymentDataProvider.userCreditCardToken
        dt.type = selectedCard.cardType
        dt.bin = selectedCard.bin
        dt.holderName = selectedCard.holderName

        // A card with an id, such as 42, gets identifier 42 and its security code, and its expiry
        // fields keep the CardDT defaults. A card without an id gets the expiry month and year
        // normalized by CreditCardUtil instead, and no identifier.
        if (selectedCard.id != null) {
            dt.identifier = selectedCard.id
            dt.securityCode = selectedCard.securityCode
        } else {
            dt.expirationMonth = CreditCardUtil.getExpirationMonth(selectedCard.expirationMonth)
            dt.expirationYear = CreditCardUtil.getOrGenerateExpirationYear(selectedCard.expirationYear)
        }
        return dt
    }

    /**
     * A present card always wins, even if its own id is null. The payment method's cardId is used
     * only when no card is passed.
     */
    private fun getCardId(card: CreditCard?, paymentMethod: PaymentMethod): Long? {
        return if (card != null) card.id else paymentMethod.cardId
    }

    private fun getOnlinePaymentDataDT(
        selectedPaymentMethod: PaymentMethod,
        selectedCreditCard: CreditCard,
        countryCode: String,
        deviceId: String?
    ) {
        dataDT.pendingOperation(paymentDataProvider.pendingOperation)
            .paymentToken(paymentDataProvider.paymentToken)
            .deviceFingerprint(paymentDataProvider.deviceFingerPrint)
            .cardId(getCardId(selectedCreditCard, selectedPaymentMethod))
            .card(buildDataForCard(selectedCreditCard))
        // RavelinData is added only when the country code matches Colombia's. Otherwise it stays
        // null from the reset in buildPaymentDataDt.
        if (countryCode == CountryEnum.COLOMBIA.code) {
            dataDT.ravelinData = getRavelinData(selectedCreditCard, deviceId)
        }
    }

    /**
     * Combines card fields with provider values: a null card token or device fingerprint becomes
     * an empty string. Unlike buildDataForCard, it passes the expiry month and year through
     * without CreditCardUtil.
     */
    private fun getRavelinData(creditCard: CreditCard, deviceId: String?): RavelinData {
        val data = RavelinData()
        val builder = Card.Builder()
        data.deviceId = deviceId
        builder.methodType(RavelinData.METHOD_TYPE)
            .paymentMethodId(paymentDataProvider.userCreditCardToken ?: "")
            .nameOnCard(creditCard.holderName)
            .cardBin(creditCard.bin)
            .cardLastFour(creditCard.suffix)
            .cardType(creditCard.cardType)
            .expiryMonth(creditCard.expirationMonth)
            .expiryYear(creditCard.expirationYear)
            .instrumentId(paymentDataProvider.deviceFingerPrint ?: "")
            .registrationTime(creditCard.dateCreated)
        data.card = builder.build()
        return data
    }

    fun buildPaymentDataDt(
        isExpress: Boolean,
        isFreeOrder: Boolean,
        deviceLocation: String?,
        parsedTracking: String?,
        selectedPaymentMethod: PaymentMethod,
        selectedCreditCard: CreditCard?,
        countryCode: String,
        deviceId: String?
    ): DataDT {

        // These tracking and order flags are written on every call, whatever the payment method.
        dataDT.rawTracking(checkOutOrderWrapper.referrer)
            .gclid(checkOutOrderWrapper.gclid)
            .clickDate(checkOutOrderWrapper.installInformation)
            .isExpress(isExpress)
            .isConsumesStamps(isFreeOrder)
            .deviceLocation(deviceLocation)
            .parsedTracking(parsedTracking)
        // This must run before getOnlinePaymentDataDT, which writes these same fields. Reversing
        // the order would wipe the online data just set.
        dataDT.pendingOperation(null)
            .paymentToken(null)
            .deviceFingerprint(null)
            .card(CardDT())
        dataDT.ravelinData = null

        // Both conditions are needed. An online method without a card, or any offline method, gets
        // only the cleared values.
        if (selectedPaymentMethod.isOnline && selectedCreditCard != null) {
            getOnlinePaymentDataDT(selectedPaymentMethod, selectedCreditCard, countryCode, deviceId)
        }
        return dataDT.build()
    }
}
