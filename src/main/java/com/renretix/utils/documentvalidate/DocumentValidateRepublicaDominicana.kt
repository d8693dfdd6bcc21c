/*
 * Validates Dominican Republic company numbers as exactly nine characters whose last digit equals
 * a weighted modulo-11 check digit, and supplies the Dominican-specific error strings.
 */
package com.renretix.utils.documentvalidate

import com.renretix.R

class DocumentValidateRepublicaDominicana : DocumentValidateStrategyInterface {

    private val LENGHT_MOD = 11

    override val errorValidationCompanyNumber: Int
        get() = R.string.billing_companynumber_validate_error_do

    override val errorValidationCompanyNumberEmpty: Int
        get() = R.string.billing_companynumber_empty_error_do

    // Weighted modulo-11 check: the ninth digit must match the check digit computed from the first eight
    override fun validate(document: String?): Boolean {
        if (document.isNullOrBlank() || document.length != 9) {
            return false
        } else {
            try {
                val digitos = document.toCharArray().map { Character.getNumericValue(it) }.toIntArray()
                // getNumericValue returns -1 for characters with no numeric value and -2 for
                // fractional ones; both are rejected.
                if (digitos.contains(-1) || digitos.contains(-2)) return false

                val pesos = intArrayOf(7, 9, 8, 6, 5, 4, 3, 2)

                var sumatoria = 0
                for (i in pesos.size - 1 downTo 0) {
                    sumatoria += pesos[i] * digitos[i]
                }

                // Example: "101000007" sums 7*1 + 8*1 = 15, remainder 4, expected 11 - 4 = 7,
                // which matches the last digit.
                val resto = sumatoria % LENGHT_MOD

                // el valor esperado puede ser especial
                var valorEsperado = when (resto) {
                    // Expected values always fall between 1 and 9, so a final digit 0 never
                    // passes.
                    0 -> 2
                    1 -> 1
                    else -> LENGHT_MOD - resto
                }

                return valorEsperado == digitos[digitos.size - 1]
            } catch (e: Exception) {
                return false
            }
        }
    }
}
