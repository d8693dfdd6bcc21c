/*
 * Builds each document validator once and checks two things. The Colombian and default validators
 * share one company-number checker. DocumentValidateStrategy must hand back the very instance
 * registered for a country code in any letter case, with "ar" falling to the default. Each
 * validator must accept and refuse the expected numbers, from check-digit schemes down to plain
 * length rules.
 */
package com.renretix.utils.documentvalidate

import com.renretix.utils.documentvalidate.validator.CompanyDocumentValidator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DocumentValidatorsTest {

    private val company = CompanyDocumentValidator()
    private val ecuador = DocumentValidateEcuador()
    private val colombia = DocumentValidateColombia(company)
    private val dominicana = DocumentValidateRepublicaDominicana()
    private val bolivia = DocumentValidateBolivia()
    private val default = DocumentValidateDefault(company)

    @Test
    fun strategyIsPickedByCountryCodeInAnyCase() {
        val strategy = DocumentValidateStrategy(ecuador, colombia, dominicana, bolivia, default)
        assertSame(ecuador, strategy.getStrategy("EC"))
        assertSame(colombia, strategy.getStrategy("co"))
        assertSame(bolivia, strategy.getStrategy("BO"))
        assertSame(dominicana, strategy.getStrategy("do"))
        assertSame(default, strategy.getStrategy("ar"))
    }

    @Test
    fun ecuadorRucChecksTheCheckDigitOfEachKind() {
        assertTrue(ecuador.validate("1710034065001")) // natural person, modulo 10
        // Worked: the weights 4,3,2,7,6,5,4,3,2 on 1,7,9,0,0,1,1,6,7 sum to 84. 84 mod 11 is 7,
        // and 11 − 7 gives the tenth digit 4, so the same number with 5 there fails.
        assertTrue(ecuador.validate("1790011674001")) // legal entity, modulo 11
        assertTrue(ecuador.validate("1760001550001")) // public entity, modulo 11 at position 9
        assertFalse(ecuador.validate("1710034064001"))
        assertFalse(ecuador.validate("1790011675001"))
        assertFalse(ecuador.validate("1710034065000")) // establishment 000
        assertFalse(ecuador.validate("1710034065")) // a cédula is not a RUC
        assertFalse(ecuador.validate("17100340650A1"))
        assertFalse(ecuador.validate(null))
    }

    @Test
    fun dominicanRncChecksItsModulo11Digit() {
        assertTrue(dominicana.validate("101010632")) // remainder 0 -> check digit 2
        // Worked: the weights 7,9,8,6,5,4,3,2 on 1,3,1,2,4,6,7,9 sum to 137. 137 mod 11 is 5, and
        // 11 − 5 gives the last digit 6.
        assertTrue(dominicana.validate("131246796"))
        assertFalse(dominicana.validate("101010633"))
        assertFalse(dominicana.validate("10101063"))
        assertFalse(dominicana.validate("10101-632"))
        assertFalse(dominicana.validate(" "))
    }

    @Test
    fun boliviaTakes5To12Digits() {
        assertTrue(bolivia.validate("12345"))
        assertTrue(bolivia.validate("123456789012"))
        assertFalse(bolivia.validate("1234"))
        assertFalse(bolivia.validate("1234567890123"))
        assertFalse(bolivia.validate("12a45"))
        assertFalse(bolivia.validate(null))
    }

    @Test
    fun companyNumberTakes8To16CharactersBesideOneDash() {
        assertTrue(colombia.validate("900373115-1"))
        // Colombia refuses this number for its second dash, yet the same text passes the default
        // below.
        assertFalse(colombia.validate("90-0373-1151"))
        assertTrue(default.validate("90-0373-1151")) // the default checks length only
        assertFalse(default.validate("1234567"))
        assertFalse(default.validate("12345678901234567"))
        assertFalse(default.validate(null))
    }
}
