/*
 * Validates Bolivian company numbers as 5 to 12 characters that parse as a Long, and supplies the
 * Bolivia-specific error strings.
 */
package com.renretix.utils.documentvalidate

import com.renretix.R
import com.renretix.utils.documentvalidate.validator.DocumentValidatorContract

class DocumentValidateBolivia : DocumentValidateStrategyInterface, DocumentValidatorContract {

    override fun validate(document: String?): Boolean {
        // Length is checked first, so null fails there; "12345" passes, "1234" fails on length and
        // "12a45" fails on format.
        return validateDocumentLength(document) && validateDocumentFormat(document)
    }

    override val errorValidationCompanyNumber: Int
        get() = R.string.billing_companynumber_validate_error_bolivia

    override val errorValidationCompanyNumberEmpty: Int
        get() = R.string.billing_companynumber_empty_error_bolivia

    override fun validateDocumentFormat(document: String?): Boolean {
        // toLongOrNull also accepts a leading sign, such as "-1234".
        return document?.toLongOrNull() != null
    }

    override fun validateDocumentLength(document: String?): Boolean {
        document?.let {
            return it.length in MIN_LENGTH..MAX_LENGTH
        }

        return false
    }

    companion object {
        private const val MAX_LENGTH = 12
        private const val MIN_LENGTH = 5
    }
}
