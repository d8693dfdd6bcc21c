/*
 * Fallback validator for countries without their own rules: only the shared length check is
 * applied, with no format check, and the generic error strings are reported.
 */
package com.renretix.utils.documentvalidate

import com.renretix.R
import com.renretix.utils.documentvalidate.validator.CompanyDocumentValidator

class DocumentValidateDefault(private val companyDocumentValidator: CompanyDocumentValidator) : DocumentValidateStrategyInterface {

    override fun validate(document: String?): Boolean {
        return companyDocumentValidator.validateDocumentLength(document)
    }

    override val errorValidationCompanyNumber: Int
        get() = R.string.billing_companynumber_validate_error

    override val errorValidationCompanyNumberEmpty: Int
        get() = R.string.billing_companynumber_empty_error
}
