/*
 * Carries the tracking, payment-card and device values for a request as one Serializable object.
 * DataDT is mostly built through its nested Builder, whose fluent setters return the same builder
 * so calls can be chained before build(). Card details set through the builder go into the nested
 * CardDT, not into the flat fields, so the builder needs a non-null card before those calls.
 * ExtraPaymentData and OnlinePaymentData are separate immutable holders that compare by value.
 */
package com.renretix.models.apidata

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.payment.CardDT
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.CreditCardUtil
import com.renretix.models.models.payment.PaymentMethod
import java.io.Serializable

/**
 * Every field is nullable or defaulted, so an empty DataDT() is valid; card is null by default
 * here, unlike in Builder.
 */
class DataDT(
    var rawTracking: String? = null,
    var gclid: String? = null,
    var clickDate: String? = null,
    var parsedTracking: String? = null,
    var isConsumesStamps: Boolean = false,
    var cardToken: String? = null,
    var cardType: String? = null,
    var isChangeEmail: Boolean = false,
    var creditCard: Long? = null,
    var cardNumber: String? = null,
    var expirationMonth: Int? = null,
    var expirationYear: Int? = null,
    var holderName: String? = null,
    var cardBin: String? = null,
    var cardLastDigits: String? = null,
    var securityCode: String? = null,
    var paymentToken: String? = null,
    var deviceFingerprint: String? = null,
    var isExpress: Boolean = false,
    var pendingOperation: String? = null,
    var deviceLocation: String? = null,
    var card: CardDT? = null,
    var ravelinData: RavelinData? = null
) : Serializable {
    /**
     * Parses the string month and year through CreditCardUtil into the flat Int fields, not into
     * card, so card stays unchanged.
     */
    fun setExpirationDate(expirationMonth: String, expirationYear: String) {
        this.expirationMonth = CreditCardUtil.getExpirationMonth(expirationMonth)
        this.expirationYear = CreditCardUtil.getOrGenerateExpirationYear(expirationYear)
    }

    data class ExtraPaymentData(
        val isExpress: Boolean,
        val isFreeOrder: Boolean,
        val deviceLocation: String?,
        val parsedTracking: String?
    )

    data class OnlinePaymentData(
        val paymentMethod: PaymentMethod,
        val creditCard: CreditCard,
        val deviceId: String
    )

    /**
     * The SerializedName keys set Gson's JSON names, so consumesStamps maps to isConsumesStamps
     * and changeEmail to isChangeEmail. The builder starts with a fresh CardDT so the card setters
     * below take effect without a card(...) call.
     */
    data class Builder(
        @SerializedName("rawTracking") var rawTracking: String? = null,
        @SerializedName("gclid") var gclid: String? = null,
        @SerializedName("clickDate") var clickDate: String? = null,
        @SerializedName("parsedTracking") var parsedTracking: String? = null,
        @SerializedName("consumesStamps") var isConsumesStamps: Boolean = false,
        var cardToken: String? = null,
        var cardType: String? = null,
        @SerializedName("changeEmail") var isChangeEmail: Boolean = false,
        var creditCard: Long? = null,
        var cardNumber: String? = null,
        var expirationMonth: Int? = null,
        var expirationYear: Int? = null,
        @SerializedName("holderName") var holderName: String? = null,
        @SerializedName("cardBin") var cardBin: String? = null,
        var cardLastDigits: String? = null,
        var securityCode: String? = null,
        @SerializedName("paymentToken") var paymentToken: String? = null,
        @SerializedName("deviceFingerprint") var deviceFingerprint: String? = null,
        @SerializedName("isExpress") var isExpress: Boolean = false,
        @SerializedName("pendingOperation") var pendingOperation: String? = null,
        @SerializedName("deviceLocation") var deviceLocation: String? = null,
        @SerializedName("card") var card: CardDT? = CardDT(),
        var ravelinData: RavelinData? = null
    ) {

        fun rawTracking(rawTracking: String?) = apply { this.rawTracking = rawTracking }
        fun gclid(gclid: String?) = apply { this.gclid = gclid }
        fun clickDate(clickDate: String?) = apply { this.clickDate = clickDate }
        fun parsedTracking(parsedTracking: String?) = apply { this.parsedTracking = parsedTracking }
        fun isConsumesStamps(isConsumesStamps: Boolean) = apply { this.isConsumesStamps = isConsumesStamps }
        fun isChangeEmail(isChangeEmail: Boolean) = apply { this.isChangeEmail = isChangeEmail }
        // Replacing or nulling the card drops any card values set before, so call this before the
        // card setters; after card(null), those setters silently do nothing because of the safe
        // calls.
        fun card(card: CardDT?) = apply { this.card = card }

        fun paymentToken(paymentToken: String?) = apply { this.paymentToken = paymentToken }

        // Card-related builder calls write into the nested card, not into this builder's own fields.
        fun cardId(identifier: Long?) = apply { card?.identifier = identifier }
        // Writing into card leaves the builder's own cardToken field unchanged, so build() passes
        // that field's current value and the token reaches DataDT only inside card. cardType,
        // cardBin and securityCode below behave the same way.
        fun cardToken(cardToken: String?) = apply { card?.token = cardToken }
        fun cardType(cardType: String?) = apply { card?.type = cardType }
        fun cardBin(cardBin: String?) = apply { card?.bin = cardBin }
        fun securityCode(securityCode: String?) = apply { card?.securityCode = securityCode }

        // The month string is converted by CreditCardUtil before it reaches card.expirationMonth;
        // the builder's own expirationMonth field is left unchanged.
        fun expirationMonth(month: String?) = apply {
            card?.expirationMonth = CreditCardUtil.getExpirationMonth(month)
        }

        fun pendingOperation(pendingOperation: String?) = apply {
            this.pendingOperation = pendingOperation
        }

        // Like expirationMonth(), the converted year goes only to card.expirationYear.
        fun expirationYear(year: String?) = apply {
            card?.expirationYear = CreditCardUtil.getOrGenerateExpirationYear(year)
        }

        fun cardLastDigits(cardLastDigits: String?) = apply {
            card?.suffix = cardLastDigits
        }

        // This sets the builder's own holderName, while setNewCardParams sets card.holderName, so
        // the two do not overwrite each other.
        fun holderName(holderName: String?) = apply {
            this.holderName = holderName
        }

        fun isExpress(isExpress: Boolean) = apply { this.isExpress = isExpress }

        fun deviceFingerprint(deviceFingerprint: String?) = apply {
            this.deviceFingerprint = deviceFingerprint
        }

        fun deviceLocation(deviceLocation: String?) = apply {
            this.deviceLocation = deviceLocation
        }

        // Sets five card values in one call, with the same month and year conversion as
        // expirationMonth() and expirationYear(); it does nothing when card is null.
        fun setNewCardParams(
            expirationMonth: String?,
            expirationYear: String?,
            holderName: String?,
            cardLastDigits: String?,
            cardType: String?
        ) = apply {
            card?.holderName = holderName
            card?.suffix = cardLastDigits
            card?.type = cardType
            card?.expirationMonth = CreditCardUtil.getExpirationMonth(expirationMonth)
            card?.expirationYear = CreditCardUtil.getOrGenerateExpirationYear(expirationYear)
        }

        // The arguments are positional and must follow the constructor's order exactly. The
        // compiler would accept two swapped String? values without complaint. creditCard,
        // cardNumber and ravelinData have no fluent setters here, so they reach DataDT only when
        // set as properties on the builder.
        fun build() = DataDT(
            rawTracking,
            gclid,
            clickDate,
            parsedTracking,
            isConsumesStamps,
            cardToken,
            cardType,
            isChangeEmail,
            creditCard,
            cardNumber,
            expirationMonth,
            expirationYear,
            holderName,
            cardBin,
            cardLastDigits,
            securityCode,
            paymentToken,
            deviceFingerprint,
            isExpress,
            pendingOperation,
            deviceLocation,
            card,
            ravelinData
        )
    }

    companion object {
        /**
         * Java serialization compares this value when reading objects back, so changing it makes
         * previously serialized DataDT instances fail to deserialize.
         */
        private const val serialVersionUID = 8152652565219999606L
    }
}
