/*
 * Builds an AddressValidator for Koin, taking its CheckoutStateRepository from the calling scope.
 */
package com.renretix.koin

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.validator.AddressValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AddressValidatorDefinition: Function2<Scope, DefinitionParameters, AddressValidator>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AddressValidator {
        // The repository is looked up by its declared type, and Koin throws if no
        // CheckoutStateRepository can be reached from this scope.
        val checkoutStateRepository: CheckoutStateRepository = scope.get()
        return AddressValidator(checkoutStateRepository)
    }
}
