/*
 * Chooses the document validator for a country code, falling back to the default one for unknown
 * codes; every validator is injected, so each call returns one of those same instances rather than
 * a new one.
 */
package com.renretix.utils.documentvalidate

import com.renretix.model.utils.BOLIVIA_CODE
import org.koin.core.KoinComponent

class DocumentValidateStrategy(
    private val documentValidateEcuador: DocumentValidateEcuador,
    private val documentValidateColombia: DocumentValidateColombia,
    private val documentValidateRepublicaDominicana: DocumentValidateRepublicaDominicana,
    private val documentValidateBolivia: DocumentValidateBolivia,
    private val documentValidateDefault: DocumentValidateDefault
) : KoinComponent {

    fun getStrategy(countryCode: String): DocumentValidateStrategyInterface {
        // Lower-cased so "EC" and "ec" both match; BOLIVIA_CODE matches only if the constant
        // itself is lower case.
        val codeUpper = countryCode.toLowerCase()
        return when (codeUpper) {
            "ec" -> documentValidateEcuador
            "co" -> documentValidateColombia
            BOLIVIA_CODE -> documentValidateBolivia
            "do" -> documentValidateRepublicaDominicana
            else -> documentValidateDefault
        }
    }
}
