/*
 * Wraps the performed and available validation methods and answers emptiness checks and
 * phone-number membership checks on those two lists.
 */
package com.renretix.useraccount.v1.domain.model

data class AccountValidationStatus(
    private val performed: List<ValidationMethod>,
    private val available: List<ValidationMethod>
) {

    fun canPerformPhoneValidation(): Boolean = available.contains(ValidationMethod.PHONE_NUMBER)

    fun hasNoAvailableValidations() = available.isEmpty()

    fun hasNoPerformedValidations() = performed.isEmpty()

    fun hasPhoneValidation() = performed.contains(ValidationMethod.PHONE_NUMBER)

}
