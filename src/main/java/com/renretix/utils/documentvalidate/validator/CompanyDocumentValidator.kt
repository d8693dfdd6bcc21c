/*
 * Checks a company document string in two independent ways: the format passes when it holds at
 * most one dash, and the length passes when, with dashes removed, it has 8 to 16 characters; a
 * null document fails both.
 */
package com.renretix.utils.documentvalidate.validator

class CompanyDocumentValidator : DocumentValidatorContract {

    override fun validateDocumentFormat(document: String?): Boolean {
        var hasAllowedFormat = false

        document?.let {
            var dashCount = 0
            for (char in document) {
                if (char == SPECIAL_VALID_CHAR) {
                    dashCount++
                }
            }

            if (dashCount <= 1) {
                hasAllowedFormat = true
            }
        }

        return hasAllowedFormat
    }

    override fun validateDocumentLength(document: String?): Boolean {
        var hasAllowedLength = false
        document?.let {
            val docCleared = it.replace(SPECIAL_VALID_CHAR.toString(), "")

            // The range is inclusive: "1234-5678" clears to 8 characters and passes, while 17
            // digits fail.
            if (docCleared.length in MIN_LENGTH..MAX_LENGTH) {
                hasAllowedLength = true
            }
        }

        return hasAllowedLength
    }

    companion object {

        const val SPECIAL_VALID_CHAR = '-'

        const val MIN_LENGTH = 8
        const val MAX_LENGTH = 16
    }
}
