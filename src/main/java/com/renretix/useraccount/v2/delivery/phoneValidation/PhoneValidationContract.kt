package com.renretix.useraccount.v2.delivery.phoneValidation

/**
 * What the phone validation screens ask of the activity that hosts them.
 */
interface PhoneValidationContract {
    fun goToValidateCode()
}
