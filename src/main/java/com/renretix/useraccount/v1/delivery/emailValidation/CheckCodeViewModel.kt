/*
 * Passes an email validation outcome to the shared CurrentState taken from Koin's root scope.
 */
package com.renretix.useraccount.v1.delivery.emailValidation

import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.models.models.shopping.CurrentState
import com.renretix.useraccount.v1.domain.model.EmailValidationResult

class CheckCodeViewModel : BaseViewModel() {

    private val currentState: CurrentState by getKoin().rootScope.inject()

    fun setEmailValidationResult(result: EmailValidationResult) {
        // Stores the enum constant's name, so SUCCESS becomes the string "SUCCESS".
        currentState.setEmailValidationResult(result.name)
    }
}
