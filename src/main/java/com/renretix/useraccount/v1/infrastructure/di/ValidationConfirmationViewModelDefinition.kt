/*
 * Koin definition for ValidationConfirmationViewModel, which needs only a
 * PhoneValidationGTMHandler. The same handler type is also resolved for PhoneValidationViewModel
 * and its factory.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.useraccount.v1.delivery.phoneValidation.ValidationConfirmationViewModel
import com.renretix.useraccount.v1.delivery.utils.tracking.PhoneValidationGTMHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValidationConfirmationViewModelDefinition : Function2<Scope, DefinitionParameters, ValidationConfirmationViewModel> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ValidationConfirmationViewModel {
        // Resolved by declared type. A missing binding makes Koin throw before the view model is
        // constructed.
        val phoneValidationGTMHandler: PhoneValidationGTMHandler = scope.get()

        return ValidationConfirmationViewModel(
            phoneValidationGTMHandler
        )
    }
}
