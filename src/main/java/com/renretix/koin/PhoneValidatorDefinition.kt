package com.renretix.koin

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.presenters.checkout.validator.PhoneValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a PhoneValidator for Koin from the Session and the CheckoutStateRepository, each resolved
 * by type from the calling scope.
 */
internal object PhoneValidatorDefinition: Function2<Scope, DefinitionParameters, PhoneValidator>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PhoneValidator {
        val session: Session = scope.get()
        val checkoutStateRepository: CheckoutStateRepository = scope.get()
        // The arguments go in as the session and then the repository, the same dependencies in the
        // same order as the DocumentValidator definition.
        return PhoneValidator(session, checkoutStateRepository)
    }
}
