/*
 * Holds the validation methods already performed on an account and those still available. It
 * answers checks on both lists, including for phone number validation.
 */
package com.renretix.useraccount.v2.domain.model

data class AccountValidationStatus(
    private val performed: List<ValidationMethod>,
    private val available: List<ValidationMethod>
) {

    fun hasNoAvailableValidations(): Boolean = available.isEmpty()

    fun hasNoPerformedValidations(): Boolean = performed.isEmpty()

    fun canPerformPhoneValidation(): Boolean = available.contains(ValidationMethod.PHONE_NUMBER)

    fun hasPhoneValidation(): Boolean = performed.contains(ValidationMethod.PHONE_NUMBER)
}
