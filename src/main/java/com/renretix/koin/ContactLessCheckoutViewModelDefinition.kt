package com.renretix.koin

import com.renretix.presenters.checkout.contactless.ContactLessCheckoutViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that creates a ContactLessCheckoutViewModel through its no-argument constructor,
 * reading nothing from the scope or the definition parameters.
 */
internal object ContactLessCheckoutViewModelDefinition: Function2<Scope, DefinitionParameters, ContactLessCheckoutViewModel>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactLessCheckoutViewModel {
        return ContactLessCheckoutViewModel()
    }
}
