/*
 * Koin definition for CheckYourEmailViewModel. Its only dependency is the SendCodeViaEmail action,
 * resolved from the scope.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.useraccount.v1.delivery.emailValidation.CheckYourEmailViewModel
import com.renretix.useraccount.v1.domain.actions.SendCodeViaEmail
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckYourEmailViewModelDefinition : Function2<Scope, DefinitionParameters, CheckYourEmailViewModel> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): CheckYourEmailViewModel {
        // Koin resolves the declared type here, and a missing binding makes it throw before the
        // view model is constructed.
        val sendCodeViaEmail : SendCodeViaEmail = scope.get()
        return CheckYourEmailViewModel(sendCodeViaEmail)
    }
}
