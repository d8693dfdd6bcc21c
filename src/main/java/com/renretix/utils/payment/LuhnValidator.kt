/*
 * Checks card numbers with the Luhn checksum. Spaces are removed, the rest must be all digits and
 * longer than one, and the digit sum must divide by ten.
 */
package com.renretix.utils.payment

import com.renretix.models.extensions.empty

object LuhnValidator {
    private fun addends(input: String): List<Int> {
        return input.digits()
            .mapIndexed { index, digit ->
                if ((input.length - index + 1) % 2 == 0) {
                    digit
                } else {
                    // Doubling a digit of 5 or more and subtracting 9 equals summing the product's
                    // digits: 7 gives 14, then 5.
                    if (digit >= 5) {
                        (digit * 2) - 9
                    } else {
                        digit * 2
                    }
                }
            }
    }

    private fun checksum(input: String): Int =
        addends(input).sum()

    private fun String.digits(): List<Int> =
        map { it -> Character.getNumericValue(it) }

    private fun valid(input: String): Boolean =
        input.all { Character.isDigit(it) } && input.length > 1

    fun isValid(input: String): Boolean {
        val inputWithOutSpaces = input.replace(" ", String.empty())
        return valid(inputWithOutSpaces) && checksum(inputWithOutSpaces) % 10 == 0
    }
}
