/*
 * Runs the first send-order step, which validates the checkout model and calls goNext toward step
 * two only when it passes. On failure it hints the errors on the detail rows and sets the
 * "checkout_field_validator" error on the view model.
 */
package com.renretix.checkout.businesslogic.handlers

import com.renretix.checkout.businesslogic.entities.SendOrderStep
import com.renretix.checkout.businesslogic.handlers.validators.CheckoutValidator
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class SendOrderStepOne(
    stepTwo: SendOrderStepTwo,
    private val detailRowActions: DetailRowActions,
    private val checkOutViewModel: CheckOutViewModel
) : SendOrderStep(), KoinComponent {

    private val checkoutValidator: CheckoutValidator by inject()

    init {
        nextStep = stepTwo
    }

    private fun fieldsAreValid(): Boolean {
        return checkoutValidator.validateModel().also {
            if (!it) {
                checkoutValidator.hintErrorToUser(detailRowActions)
                checkOutViewModel.setCheckoutError("checkout_field_validator")
            }
        }
    }

    override suspend fun isValid() {
        // A failed validation ends the chain here, and no later step runs.
        if (fieldsAreValid()) goNext()
    }
}
