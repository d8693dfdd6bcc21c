/*
 * Forwards the terms-and-conditions checkbox value to the checkout state repository, where other
 * checkout code reading that repository can see it.
 */
package com.renretix.checkout.businesslogic.viewmodels

import androidx.lifecycle.ViewModel
import com.renretix.models.checkout.CheckoutStateRepository

class TermsAndConditionsViewModel(
    private val checkoutStateRepository: CheckoutStateRepository
) : ViewModel() {
    fun updateCheckoutStateTermsAndConditions(termsAndConditions: Boolean) {
        checkoutStateRepository.setTermsAndConditionsChecked(termsAndConditions)
    }
}
