package com.renretix.useraccount.v1.delivery.phoneValidation

/**
 * What the phone validation fragments ask of the activity that hosts them.
 */
interface PhoneValidationContract {
    fun goToValidateCode()

    fun finishWithError()

    fun onValidationSuccess()
}
