/*
 * Pins four String extensions on accented Spanish and Portuguese text: stripAccents drops every
 * mark, Ñ's tilde included; normalizerFormatter changes lowercase accented letters only;
 * capitalizeAllText trims the ends but keeps the double inner space; removeMultipleSpaces trims
 * and collapses runs of spaces.
 */
package com.renretix.models.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

class TextNormalisingTest {

    @Test
    fun stripAccentsDropsEveryDiacritic() {
        assertEquals("Nandu Cafe Sao Joao", "Ñandú Café São João".stripAccents())
    }

    @Test
    fun normalizerFormatterReplacesOnlyLowercaseAccentedLetters() {
        assertEquals("Ñandu cafe pinon", "Ñandú café piñón".normalizerFormatter())
    }

    @Test
    fun capitalizeAllTextCapitalisesEachWordAndKeepsInnerSpaces() {
        assertEquals("Hola  Mundo Feliz", " hola  MUNDO feliz ".capitalizeAllText())
    }

    @Test
    fun removeMultipleSpacesTrimsAndCollapses() {
        assertEquals("pizza con queso", "  pizza   con queso ".removeMultipleSpaces())
    }
}
