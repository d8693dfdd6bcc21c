/*
 * Holds a stored payment card's details in read-only fields, built through the mutable
 * Card.Builder. The builder's fields carry Gson @SerializedName keys, so it can be filled from
 * JSON or by chained setters that each assign one field and return the same builder. The expiry
 * month, expiry year and registration time setters take strings and convert them through
 * CreditCardUtil into Int and Long values. build() copies the builder's current values into a new
 * Card without validation, so unset fields arrive as null or 0. Setters may be called in any
 * order, and a later call overwrites an earlier one.
 */
package com.renretix.models.apidata

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.payment.CreditCardUtil

/**
 * This class contains the payment info from the card.
 */
class Card(
    /**
     * Type method payment.
     */
    val methodType: String?,
    /**
     * Id of the payment method.
     */
    val paymentMethodId: String?,
    /**
     * Card name owner.
     */
    val nameOnCard: String?,
    /**
     * Card Bin .
     */
    val cardBin: String?,
    /**
     * Card last 4 numbers.
     */
    val cardLastFour: String?,
    /**
     * Card type.
     */
    val cardType: String?,
    /**
     * Card expiry month.
     */
    val expiryMonth: Int,
    /**
     * Card expiry year.
     */
    val expiryYear: Int,
    /**
     * Card instrument id.
     */
    val instrumentId: String?,
    /**
     * Registration time in milliseconds.
     */
    val registrationTime: Long
) {
    /**
     * As a data class, equality, hashCode and copy cover all ten fields. Setters mutate and return
     * this, so anyone holding the same builder sees every change. Defaults are null strings and
     * zero for month, year and time.
     */
    data class Builder(
            /**
             * Type method payment.
             */
            @field:SerializedName("methodType")
            var methodType: String? = null,
            /**
             * Id of the payment method.
             */
            @field:SerializedName("paymentMethodId")
            var paymentMethodId: String? = null,
            /**
             * Card name owner.
             */
            @field:SerializedName("nameOnCard")
            var nameOnCard: String? = null,
            /**
             * Card Bin .
             */
            @field:SerializedName("cardBin")
            var cardBin: String? = null,
            /**
             * Card last 4 numbers.
             */
            @field:SerializedName("cardLastFour")
            var cardLastFour: String? = null,
            /**
             * Card type.
             */
            @field:SerializedName("cardType")
            var cardType: String? = null,
            /**
             * Card expiry month.
             */
            @field:SerializedName("expiryMonth")
            var expiryMonth: Int = 0,
            /**
             * Card expiry year.
             */
            @field:SerializedName("expiryYear")
            var expiryYear: Int = 0,
            /**
             * Card instrument id.
             */
            @field:SerializedName("instrumentId")
            var instrumentId: String? = null,
            /**
             * Registration time in milliseconds.
             */
            @field:SerializedName("registrationTime")
            var registrationTime: Long = 0
    ) {
        fun methodType(methodType: String?): Builder {
            this.methodType = methodType
            return this
        }

        fun paymentMethodId(paymentMethodId: String?): Builder {
            this.paymentMethodId = paymentMethodId
            return this
        }

        fun nameOnCard(nameOnCard: String?): Builder {
            this.nameOnCard = nameOnCard
            return this
        }

        fun cardBin(cardBin: String?): Builder {
            this.cardBin = cardBin
            return this
        }

        fun cardLastFour(cardLastFour: String?): Builder {
            this.cardLastFour = cardLastFour
            return this
        }

        fun cardType(cardType: String?): Builder {
            this.cardType = cardType
            return this
        }

        /**
         * Takes a string and stores whatever CreditCardUtil.getExpirationMonth returns for it. Its
         * handling of null or malformed input is decided in that helper. Gson fills the Int field
         * directly and skips this conversion.
         */
        fun expiryMonth(expiryMonth: String?): Builder {
            this.expiryMonth = CreditCardUtil.getExpirationMonth(expiryMonth)
            return this
        }

        /**
         * Uses CreditCardUtil.getOrGenerateExpirationYear, a different helper from the month's,
         * and stores its Int result as is.
         */
        fun expiryYear(expiryYear: String?): Builder {
            this.expiryYear = CreditCardUtil.getOrGenerateExpirationYear(expiryYear)
            return this
        }

        fun instrumentId(instrumentId: String?): Builder {
            this.instrumentId = instrumentId
            return this
        }

        /**
         * Converts the string with CreditCardUtil.convertDateInMilliseconds. The stored Long is
         * the value that ends up in Card.registrationTime.
         */
        fun registrationTime(registrationTime: String?): Builder {
            this.registrationTime = CreditCardUtil.convertDateInMilliseconds(registrationTime)
            return this
        }

        /**
         * Arguments pass by position, so this order must match the Card constructor. Several of
         * them are String?, which means swapping two would still compile. The builder remains
         * usable afterwards, and later setter calls do not alter a Card already built.
         */
        fun build(): Card {
            return Card(
                methodType,
                paymentMethodId,
                nameOnCard,
                cardBin,
                cardLastFour,
                cardType,
                expiryMonth,
                expiryYear,
                instrumentId,
                registrationTime
            )
        }
    }
}
