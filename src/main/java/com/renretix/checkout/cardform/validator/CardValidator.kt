/*
 * Validates card-form input with standalone checks on number length, holder name, expiry date and
 * security code, which the form can call one at a time. formFieldsValidated combines the field
 * checks, and isCardValid adds shop support for the card type, the MercadoPago document rule and
 * externally computed type and Luhn results. All of these are joined with short-circuit &&, so the
 * first failing check stops evaluation.
 */
package com.renretix.checkout.cardform.validator

import com.renretix.models.extensions.default
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.equalsIgnoreCase
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.utils.payment.PaymentMethodUtils
import java.util.Calendar

// Each check returns true when the value passes validation.
class CardValidator : CardValidatorContract {
    /**
     * True only for a known card type that the shop's payment method supports; "UNKNOWN" fails
     * without consulting PaymentMethodUtils.
     */
    override fun cardIsNotSupported(paymentMethod: PaymentMethod, cardType: String) =
        cardType != "UNKNOWN" &&
                PaymentMethodUtils.isCardSupportedByShop(paymentMethod, cardType)

    /**
     * True for 12 to 19 characters inclusive, so a 16-character number passes and an 11-character
     * one fails.
     */
    override fun cardNumberLengthIsInvalid(cardNumber: String) =
        cardNumber.length in CARD_LENGTH_MIN..CARD_LENGTH_MAX

    /**
     * True only for MercadoPago methods with a non-empty document, and other methods give false.
     * isCardValid avoids that result by not calling this for non-MercadoPago methods.
     */
    override fun documentError(document: String?, paymentMethod: PaymentMethod) =
        paymentMethod.isMercadoPagoType && !document.isNullOrEmpty()

    override fun expirationDateError(month: String, year: String) =
        try {
            val c = Calendar.getInstance()
            val currentYear = c[Calendar.YEAR]
            // Calendar.MONTH is zero-based, so MIN_VAL is added before comparing with the
            // one-based card month. In March MONTH is 2, so month 3 of the current year passes and
            // month 2 fails.
            val currentMonth = c[Calendar.MONTH]
            val yearString = if (year == String.empty()) Int.default() else year.toInt()
            val monthString = if (month == String.empty()) Int.default() else month.toInt()

            // The range check parses month directly, so an empty or non-numeric month throws and
            // is caught as false, and a non-numeric year also ends in false.
            month.toInt() <= MAX_MONTH && month.toInt() >= MIN_MONTH &&
                    (yearString > currentYear || (yearString == currentYear && monthString >= (currentMonth + MIN_VAL)))
        } catch (ignored: Exception) {
            false
        }


    /**
     * Checks number length, holder, expiry and CVV in that order, stopping at the first failure.
     */
    fun formFieldsValidated(card: CreditCard) =
        cardNumberLengthIsInvalid(card.cardNumber) && holderFormatError(card.holderName) &&
                expirationDateError(card.expirationMonth, card.expirationYear) &&
                securityCodeError(card.securityCode, card.cardTypeLocal)

    /**
     * The trimmed name must be letters, one whitespace, then 1 to 26 letters or spaces, so "Ana
     * Lopez" passes and "Cher" fails. The 2 to 26 length bound is applied to the untrimmed value.
     */
    override fun holderFormatError(cardHolder: String) =
        cardHolder.trim().matches(CARD_HOLDER_NAME_PATTERN) &&
                cardHolder.length in CARD_HOLDER_NAME_LENGTH_MIN..CARD_HOLDER_NAME_LENGTH_MAX

    fun isCardValid(
        card: CreditCard,
        document: String?,
        paymentMethod: PaymentMethod,
        isValidCardType: Boolean,
        luhnValidated: Boolean
    ) = cardIsNotSupported(paymentMethod, card.cardTypeLocal) &&
            formFieldsValidated(card) && isValidCardType && (!paymentMethod.isMercadoPagoType ||
            documentError(document, paymentMethod)) && luhnValidated

    /**
     * True when the code has 4 characters for AMERICAN_EXPRESS, matched case-insensitively, or 3
     * characters for any other brand.
     */
    override fun securityCodeError(securityCode: String, brand: String) =
        securityCode.length == if (brand.equalsIgnoreCase("AMERICAN_EXPRESS")) 4
        else 3

    companion object {
        private const val CARD_HOLDER_NAME_LENGTH_MAX = 26
        private const val CARD_HOLDER_NAME_LENGTH_MIN = 2
        private const val CARD_LENGTH_MAX = 19
        private const val CARD_LENGTH_MIN = 12
        private const val MAX_MONTH = 12
        private const val MIN_MONTH = 1
        private val CARD_HOLDER_NAME_PATTERN = "[a-zA-Z]+\\s[ a-zA-Z]{1,26}".toRegex()
        private const val MIN_VAL = 1
    }
}
