/*
 * Classifies card numbers into brand keys by matching their leading digits against regular
 * expressions. It also supplies small helpers for CVV input length, card labels, suffixes and
 * display names. isLuhnEnable stores its flag and country code in the object's shared luhnEnabled
 * and countryCode fields, and getCardProduct and the brand checks read those fields, so a product
 * lookup reflects whichever call to isLuhnEnable came last. With the flag on, Visa, Mastercard,
 * Diners and American Express use wider inclusion patterns minus country-specific exclusions. With
 * it off, they use the fixed patterns declared at the top.
 */
package com.renretix.utils.payment

import android.text.InputFilter
import com.renretix.R
import com.renretix.activities.checkout.CardOperationType
import com.renretix.baseui.utils.InputUtils
import com.renretix.model.utils.CountryEnum
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.equalsIgnoreCase
import com.renretix.models.models.payment.CardTypeEnum
import com.renretix.models.models.payment.CreditCard
import com.renretix.repository.ResourceProvider
import com.renretix.utils.BuildConfigUtils
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern

object CardUtils {
    /**
     * CVV digit counts used by the length filters that calculateCvvLength builds; only the
     * American Express type gets four.
     */
    const val CVV_LENGTH = 3
    const val AMERICAN_EXPRESS_CVV_LENGTH = 4
    /**
     * Brand patterns are checked with matches(), so the whole cleaned number must fit, while the
     * trailing [0-9]{0,} lets a partial number, even the bare prefix, match as the user types.
     */
    private const val CARD_CABAL_PATTERN = "^(589657|60420[123456789]|60421[012345679]|6042[23456789]|6043|604400)[0-9]{0,}$"
    private const val CARD_ARGENCARD_PATTERN = "^501105[0-9]{0,}$"
    private const val CARD_NARANJA_PATTERN = "^589562[0-9]{0,}$"
    private const val CARD_NATIVA_PATTERN = "^(546553|520053|527601|531847|546553|554472)[0-9]{0,}$"
    private const val CARD_NEVADA_PATTERN = "^504363[0-9]{0,}$"
    /**
     * Default Mastercard pattern: first digits 51 to 55, or a 2-series range covering 2221 through
     * 2720.
     */
    private const val CARD_MASTERCARD_PATTERN =
        "^5[1-5]\\d{0,}\$|^2(?:2(?:2[1-9]|[3-9]\\d)|[3-6]\\d{2}|7(?:[01]\\d|20))\\d{0,}\$"
    private const val CARD_VISA_PATTERN = "^4[0-9]{0,}$"
    private const val CARD_DINERS_PATTERN = "^3(?:0[0-5]|[68][0-9])[0-9]{0,}$"
    private const val CARD_AMERICAN_EXPRESS_PATTERN = "^3[47][0-9]{0,}$"
    /**
     * Compared ignoring case, so the AMERICAN_EXPRESS key returned by getCardProduct also selects
     * the four-digit CVV filter.
     */
    private const val AMERICAN_EXPRESS = "american_express"

    private const val CARD_HOLDER_CHAR_MINIMUM = 2
    private const val CARD_HOLDER_CHAR_MAXIMUM = 26
    private const val CARD_FAKE_IDENTIFIER = " (fake)"

    /**
     * Shared mode switch written only by isLuhnEnable; the Visa, Mastercard, Diners and American
     * Express checks choose their patterns from it, and it stays false until isLuhnEnable is first
     * called.
     */
    private var luhnEnabled: Boolean = false

    /**
     * Written by isLuhnEnable and passed by getCardProduct to the country-aware checks, so its
     * value at lookup time decides which exclusions apply.
     */
    var countryCode: String = String.empty()

    @JvmOverloads
    @JvmStatic
    fun calculateCvvLength(creditCardType: String = String.empty()): Array<InputFilter> {
        // Any other type, including the empty default, falls to the three-digit filter.
        return if (creditCardType.equalsIgnoreCase(AMERICAN_EXPRESS)) {
            arrayOf(
                InputFilter.LengthFilter(
                    AMERICAN_EXPRESS_CVV_LENGTH
                )
            )
        } else {
            arrayOf(InputFilter.LengthFilter(CVV_LENGTH))
        }
    }

    /**
     * Any operation other than the credit operation, including unrecognised values, yields the
     * debit label.
     */
    private fun getCardOperationValue(cardOperation: String): String =
        if (cardOperation.equalsIgnoreCase(CardOperationType.CREDIT.operation)) {

            ResourceProvider.getString(R.string.card_operation_credit)
        } else {
            ResourceProvider.getString(R.string.card_operation_debit)
        }

    @JvmStatic
    fun getCardProduct(cardNumber: String): String {
        // Spaces are removed so formatted input such as "4111 1111" is matched as one digit run;
        // the trim also strips leading and trailing control characters.
        val cardNumberNew = cardNumber.replace(" ", "").trim { it <= ' ' }
        // The first match wins, so the Argentine brands are tested before the general ones: a
        // number starting 546553 fits both the Nativa and the default Mastercard patterns and is
        // reported as NATIVA.
        return when {
            isNaranjaCard(cardNumberNew) -> "NARANJA"
            isCabalCard(cardNumberNew) -> "CABAL"
            isNevadaCard(cardNumberNew) -> "NEVADA"
            isArgencardCard(cardNumberNew) -> "ARGENCARD"
            isNativaCard(cardNumberNew) -> "NATIVA"
            isMasterCardCard(cardNumberNew, countryCode) -> "MASTERCARD"
            isVisaCard(cardNumberNew, countryCode) -> "VISA"
            isAmericanExpressCard(cardNumberNew) -> "AMERICAN_EXPRESS"
            isDinersCard(cardNumberNew, countryCode) -> "DINERS"
            else -> "UNKNOWN"
        }
    }

    @JvmStatic
    fun getCardSuffix(card: CreditCard): String {
        // The marker is appended only when the provider equals "fake" ignoring case and the build
        // is the demo flavor; otherwise the stored suffix is returned unchanged.
        return if (card.provider.equals(
                "fake",
                true
            ) && BuildConfigUtils.isDemoFlavor()
        ) {
            card.suffix + CARD_FAKE_IDENTIFIER
        } else {
            card.suffix
        }
    }

    @JvmStatic
    fun getCardType(cardType: String): String {
        return when {
            // Comparison is against enum names and is case-sensitive, so "debit" yields UNKNOWN
            // rather than the DEBIT code.
            cardType == CardTypeEnum.DEBIT.name -> CardTypeEnum.DEBIT.code
            cardType == CardTypeEnum.CREDIT.name -> CardTypeEnum.CREDIT.code
            else -> "UNKNOWN"
        }
    }

    /**
     * A card passes when the whole number fits the inclusion pattern and does not fit the
     * exclusion pattern.
     */
    private fun includesBin(includes: Matcher, notIncludes: Matcher): Boolean {
        return includes.matches() && !notIncludes.matches()
    }

    private fun isAmericanExpressCard(card: String): Boolean {
        // Both branches accept numbers starting 34 or 37, so the flag does not change this result.
        val pattern: Pattern = if (luhnEnabled) {
            Pattern.compile("^(34|37)[0-9]{0,}$")
        } else {
            Pattern.compile(CARD_AMERICAN_EXPRESS_PATTERN)
        }
        return pattern.matcher(card).matches()
    }

    /**
     * Method that verifies if the card is valid for Luhn Algorithm at an specific country code
     * The patterns which is used are:
     * @see CardBinPattern.Exclusion
     * @see CardBinPattern.Inclusion
     *
     * @param card the card number to validate
     * @param countryCode the country code to apply
     * @param luhnEnabled the flag which determines if is a Luhn validation
     */

    fun isLuhnEnable(card: String, countryCode: String, luhnEnabled: Boolean): Boolean {
        // These assignments persist on the shared object, so they also change how later
        // getCardProduct calls classify numbers.
        this.luhnEnabled = luhnEnabled
        this.countryCode = countryCode
        // In Argentina, numbers of the local brands are refused even when a general pattern also
        // fits. Example: with the flag on, a number starting 546553 matches Mastercard but is also
        // Nativa, so the result is false.
        return if (CountryEnum.getEnum(countryCode) == CountryEnum.ARGENTINA) {
            luhnEnabled && !isArgentinaSpecialCase(card) && isLuhnApplicableCard(card, countryCode)
        } else {
            luhnEnabled && isLuhnApplicableCard(card, countryCode)
        }
    }

    private fun isArgencardCard(card: String): Boolean =
        Pattern.compile(CARD_ARGENCARD_PATTERN).matcher(card).matches()

    /**
     * True when the number fits any of the Argentine-specific brand patterns.
     */
    private fun isArgentinaSpecialCase(card: String): Boolean =
        isNaranjaCard(card) || isCabalCard(card) ||
            isNaranjaCard(card) || isArgencardCard(card) ||
            isNativaCard(card)

    private fun isCabalCard(card: String): Boolean =
        Pattern.compile(CARD_CABAL_PATTERN).matcher(card).matches()

    private fun isDinersCard(card: String, countryCode: String): Boolean {
        // Without the flag the exclusion stays the nonePattern placeholder, so only the inclusion
        // pattern decides.
        var patternExcluded: Pattern = nonePattern()
        val pattern: Pattern
        if (luhnEnabled) {
            // With the flag on, prefixes 30, 36, 38 and 39 are accepted, minus the country
            // exclusion; with it off, the default allows 300 to 305, 36 and 38.
            pattern = Pattern.compile("^(30|36|38|39)[0-9]{0,}$")
            patternExcluded = getExclusionDinersPattern(countryCode)
        } else {
            pattern = Pattern.compile(CARD_DINERS_PATTERN)
        }
        val matcher = pattern.matcher(card)
        val matcherExcluded = patternExcluded.matcher(card)
        return includesBin(matcher, matcherExcluded)
    }

    private fun getExclusionDinersPattern(countryCode: String): Pattern {
        return when (CountryEnum.getEnum(countryCode)) {
            // Only Argentina excludes Diners numbers, those starting 3646 or 3648; every other
            // country gets the placeholder.
            CountryEnum.ARGENTINA -> return Pattern.compile("^(3646|3648)[0-9]{0,}$")
            else -> nonePattern()
        }
    }

    private fun isMasterCardCard(card: String, countryCode: String): Boolean {
        var excludePattern = nonePattern()
        val cardPattern: Pattern
        if (luhnEnabled) {
            // Wider than the default: any number starting with 5, the 2221 to 2720 range, or the
            // Argentine debit inclusion pattern, before the country exclusion is applied.
            cardPattern = Pattern.compile("^(5[0-9]{0,}\$|(2(221|222|223|224|225|226|227|228|229|23|24|25|26|27|28|29|3|4|5|6|70|71|720))[0-9]{0,}\$)|${CardBinPattern.Inclusion.CARD_MASTER_PATTERN_DEBIT_AR}")
            excludePattern = getExclusionMasterPattern(countryCode)
        } else {
            cardPattern = Pattern.compile(CARD_MASTERCARD_PATTERN)
        }

        val matcher = cardPattern.matcher(card)
        val excludePatternMatcher = excludePattern.matcher(card)
        return includesBin(matcher, excludePatternMatcher)
    }

    private fun getExclusionMasterPattern(countryCode: String): Pattern {
        // Argentina and Chile have their own exclusion patterns from CardBinPattern; other
        // countries get the placeholder.
        return when (CountryEnum.getEnum(countryCode)) {
            CountryEnum.ARGENTINA -> {
                Pattern.compile(CardBinPattern.Exclusion.CARD_MASTER_PATTERN_CREDIT_AR)
            }
            CountryEnum.CHILE -> {
                Pattern.compile(CardBinPattern.Exclusion.CARD_MASTER_PATTERN_CL)
            }
            else -> nonePattern()
        }
    }

    private fun isNaranjaCard(card: String): Boolean =
        Pattern.compile(CARD_NARANJA_PATTERN).matcher(card).matches()

    private fun isNativaCard(card: String): Boolean =
        Pattern.compile(CARD_NATIVA_PATTERN).matcher(card).matches()

    private fun isNevadaCard(card: String): Boolean =
        Pattern.compile(CARD_NEVADA_PATTERN).matcher(card).matches()

    /**
     * Calendar.MONTH is zero-based, so one is added to compare with a 1 to 12 month. When the
     * calendar reports 2, month 3 or later of the current year passes, and any later year passes
     * whatever the month.
     */
    private fun isExpirationDateValid(editingMonth: Int, editingYear: Int): Boolean =
        try {
            val cal = Calendar.getInstance()
            val currentYear = cal[Calendar.YEAR]
            val currentMonth = cal[Calendar.MONTH]
            editingYear > currentYear || (
                editingYear == currentYear && editingMonth >=
                    currentMonth + 1
                )
        } catch (exc: NumberFormatException) {
            exc.printStackTrace()
            false
        }

    /**
     * Only the four general brands are tested here; the Argentine-specific brands are not.
     */
    private fun isLuhnApplicableCard(card: String, countryCode: String): Boolean {
        return isVisaCard(card, countryCode) || isMasterCardCard(card, countryCode) ||
            isDinersCard(card, countryCode) || isAmericanExpressCard(card)
    }

    private fun isVisaCard(card: String, countryCode: String): Boolean {
        var excludePattern = nonePattern()
        val cardPattern: Pattern
        if (luhnEnabled) {
            // With the flag on, Visa also accepts the Argentine debit inclusion pattern, and the
            // country exclusion is then applied.
            cardPattern = Pattern.compile(CARD_VISA_PATTERN + "|" + CardBinPattern.Inclusion.CARD_VISA_PATTERN_DEBIT_AR)
            excludePattern = getExclusionVisaPattern(countryCode)
        } else {
            cardPattern = Pattern.compile(CARD_VISA_PATTERN)
        }
        val matcher = cardPattern.matcher(card)
        val excludePatternMatcher = excludePattern.matcher(card)
        return includesBin(matcher, excludePatternMatcher)
    }

    private fun getExclusionVisaPattern(countryCode: String): Pattern {
        return when (CountryEnum.getEnum(countryCode)) {
            CountryEnum.ARGENTINA -> {
                // Argentina excludes numbers starting 491580 as well as those fitting its credit
                // exclusion pattern.
                Pattern.compile("^(491580)[0-9]{0,}\$|${CardBinPattern.Exclusion.CARD_VISA_PATTERN_CREDIT_AR}")
            }
            CountryEnum.CHILE -> {
                Pattern.compile(CardBinPattern.Exclusion.CARD_VISA_PATTERN_CL)
            }
            else -> nonePattern()
        }
    }

    /**
     * The operation's localized credit or debit word is inserted into the expiration label string.
     */
    @JvmStatic
    fun loadCardExpirationLabel(cardOperation: String): String =
        ResourceProvider.getString(
            R.string.visa_net_item_expiration,
            getCardOperationValue(cardOperation)
        )

    /**
     * Placeholder used wherever no exclusion applies, so includesBin always receives two matchers.
     */
    private fun nonePattern() = Pattern.compile(String.empty())

    /**
     * Formatting is left to InputUtils; only surrounding whitespace is trimmed from the result.
     */
    fun formatCardTextForBrand(number: String, type: String): String = InputUtils.defaultCreditCardFormat(
        number,
        type
    ).trim()

    /**
     * Turns a product key into its display name; an unlisted key, including UNKNOWN, gives an
     * empty string.
     */
    fun getCardBrand(currentCardType: String): String {
        return when(currentCardType){
            "VISA" -> "Visa"
            "AMERICAN_EXPRESS" -> "American Express"
            "MASTERCARD" -> "Mastercard"
            "DINERS" -> "Diners"
            "ARGENCARD" -> "Argencard"
            "NATIVA" -> "Nativa"
            "NEVADA" -> "Nevada"
            "NARANJA" -> "Naranja"
            "CABAL" -> "Cabal"
            "ELO" -> "Elo"
            "HIPERCARD" -> "Hipercard"
            else -> String.empty()
        }
    }

}
