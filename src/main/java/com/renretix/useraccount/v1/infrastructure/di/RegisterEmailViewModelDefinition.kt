/*
 * Koin definition for RegisterEmailViewModel. It is built from the SendCodeViaEmail action and the
 * CheckoutStateRepository, both resolved from the calling scope.
 */
package com.renretix.useraccount.v1.infrastructure.di

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.useraccount.v1.delivery.emailValidation.RegisterEmailViewModel
import com.renretix.useraccount.v1.domain.actions.SendCodeViaEmail
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterEmailViewModelDefinition : Function2<Scope, DefinitionParameters, RegisterEmailViewModel> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) : RegisterEmailViewModel {
        // Both lookups are keyed by declared type. Koin throws if either lacks a binding, so the
        // view model is never built with only one of them.
        val sendCodeViaEmail : SendCodeViaEmail = scope.get()
        val checkoutStateRepository: CheckoutStateRepository = scope.get()

        return RegisterEmailViewModel(
            sendCodeViaEmail,
            checkoutStateRepository
        )
    }
}
