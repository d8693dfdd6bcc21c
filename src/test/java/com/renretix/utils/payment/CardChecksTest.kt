/*
 * Pins down three card helpers. LuhnValidator runs the checksum on digits and spaces.
 * CardUtils.getCardProduct picks the brand by leading digits. CardUtils.isLuhnEnable decides when
 * the checksum applies from a flag, the brand and a per-country list of excluded prefixes.
 */
package com.renretix.utils.payment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CardChecksTest {

    @Test
    fun luhnTakesDigitsAndSpacesWithAValidChecksum() {
        // Worked, spaces aside: doubling every second digit from the right turns the leading 4
        // into 8 and seven 1s into 2s. 8 + 14 + the other eight 1s is 30, a multiple of 10, while
        // a last digit of 2 gives 31 and fails.
        assertTrue(LuhnValidator.isValid("4111 1111 1111 1111"))
        assertTrue(LuhnValidator.isValid("378282246310005"))
        assertFalse(LuhnValidator.isValid("4111111111111112"))
        assertFalse(LuhnValidator.isValid("0"))
        assertFalse(LuhnValidator.isValid("4111-1111-1111-1111"))
    }

    @Test
    fun brandIsDetectedByBinWithTheLocalBrandsFirst() {
        CardUtils.isLuhnEnable("", "ar", false)
        val brands = mapOf(
            "4111 1111 1111 1111" to "VISA",
            "5555555555554444" to "MASTERCARD",
            "2221000000000009" to "MASTERCARD",
            "2721000000000000" to "UNKNOWN",
            "378282246310005" to "AMERICAN_EXPRESS",
            "30569309025904" to "DINERS",
            "3065000000000000" to "UNKNOWN",
            "5895620000000000" to "NARANJA",
            "5465530000000000" to "NATIVA",
            "6042010000000000" to "CABAL",
            "5043630000000000" to "NEVADA",
            "5011050000000000" to "ARGENCARD",
            "6011111111111117" to "UNKNOWN"
        )
        // The number is the failure message, so a wrong brand names the card it came from.
        brands.forEach { (number, brand) -> assertEquals(number, brand, CardUtils.getCardProduct(number)) }
    }

    @Test
    fun luhnAppliesToTheInternationalBrandsLessEachCountrysExcludedBins() {
        // With the last argument false, the checksum is off even for a card that passes it.
        assertFalse(CardUtils.isLuhnEnable("4111111111111111", "ar", false))
        assertTrue(CardUtils.isLuhnEnable("4111111111111111", "ar", true))
        assertTrue(CardUtils.isLuhnEnable("6759649826438453", "ar", true)) // Maestro, a Mastercard debit BIN
        assertEquals("MASTERCARD", CardUtils.getCardProduct("6759649826438453"))
        assertFalse(CardUtils.isLuhnEnable("5895620000000000", "ar", true)) // Naranja
        assertFalse(CardUtils.isLuhnEnable("5043630000000000", "ar", true)) // Nevada
        assertFalse(CardUtils.isLuhnEnable("4915800000000000", "ar", true))
        assertFalse(CardUtils.isLuhnEnable("3646000000000000", "ar", true))
        assertTrue(CardUtils.isLuhnEnable("4915800000000000", "cl", true))
        assertTrue(CardUtils.isLuhnEnable("3646000000000000", "cl", true))
        assertFalse(CardUtils.isLuhnEnable("6011111111111117", "cl", true))
    }
}
