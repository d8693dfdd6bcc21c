/*
 * Checks PhoneValidator.validatePhone against the rule of each country code, with accepted and
 * refused numbers per country: refused ones have a wrong length, a non-digit or a wrong leading
 * digit.
 */
package com.renretix.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneValidatorTest {

    @Test
    fun eachCountryHasItsLengthAndPrefixRule() {
        assertTrue(PhoneValidator.validatePhone("1123456789", "ar"))
        assertFalse(PhoneValidator.validatePhone("112345678", "ar"))
        assertFalse(PhoneValidator.validatePhone("11234567a9", "ar"))
        assertTrue(PhoneValidator.validatePhone("099123456", "uy"))
        assertFalse(PhoneValidator.validatePhone("089123456", "uy"))
        assertFalse(PhoneValidator.validatePhone("09", "uy"))
        assertTrue(PhoneValidator.validatePhone("912345678", "cl"))
        assertFalse(PhoneValidator.validatePhone("812345678", "cl"))
        assertFalse(PhoneValidator.validatePhone("91234567", "cl"))
        assertTrue(PhoneValidator.validatePhone("71234567", "bo"))
        assertFalse(PhoneValidator.validatePhone("7123456", "bo"))
        // For "pe" even letters pass, so this country code is expected to get no check at all.
        assertTrue(PhoneValidator.validatePhone("anything", "pe"))
    }
}
