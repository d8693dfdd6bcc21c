/*
 * Validates Colombian company numbers by delegating to the shared CompanyDocumentValidator,
 * requiring both its length and format checks, and reports the generic error strings.
 */
package com.renretix.utils.documentvalidate

import com.renretix.R
import com.renretix.utils.documentvalidate.validator.CompanyDocumentValidator

class DocumentValidateColombia(private val companyDocumentValidator: CompanyDocumentValidator) : DocumentValidateStrategyInterface {

    override fun validate(document: String?): Boolean {
        // The && short-circuits, so the format check runs only when the length check passes.
        return companyDocumentValidator.validateDocumentLength(document) &&
                companyDocumentValidator.validateDocumentFormat(document)
    }

    override val errorValidationCompanyNumber: Int
        get() = R.string.billing_companynumber_validate_error

    override val errorValidationCompanyNumberEmpty: Int
        get() = R.string.billing_companynumber_empty_error
}
