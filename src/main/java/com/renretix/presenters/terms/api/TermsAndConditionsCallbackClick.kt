package com.renretix.presenters.terms.api

import com.renretix.models.models.payment.TermsAndConditionsModel

/**
 * Told which link of the terms text was tapped.
 */
interface TermsAndConditionsCallbackClick {
    fun termsAndConditionsClicked(termsAndConditionsModel: TermsAndConditionsModel)
    fun policyClicked(termsAndConditionsModel: TermsAndConditionsModel)
}
