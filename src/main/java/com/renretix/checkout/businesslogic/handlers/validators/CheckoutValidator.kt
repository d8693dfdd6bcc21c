/*
 * Contract for validating the whole checkout, counting address and payment failures, and pointing
 * the user to the failing field.
 */
package com.renretix.checkout.businesslogic.handlers.validators

import com.renretix.checkout.businesslogic.handlers.DetailRowActions

interface CheckoutValidator {

    val errorsAddressNotSubmitted: Int

    val errorOnPayment: Int

    fun validateModel(): Boolean

    fun hintErrorToUser(listener: DetailRowActions)
}
