package com.renretix.checkout.businesslogic.handlers.validators

import com.renretix.checkout.businesslogic.entities.CheckoutFieldErrorType
import com.renretix.checkout.businesslogic.handlers.DetailRowActions

/** One checkout field check; CheckoutValidatorImpl runs them in order. */
interface CheckoutFieldValidator {
    val errorType: CheckoutFieldErrorType
    fun isValid(): Boolean
    fun hintErrorToUser(listener: DetailRowActions)
}
