package com.renretix.koin

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.Session
import com.renretix.presenters.checkout.validator.DocumentValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a DocumentValidator for Koin from a Session and the CheckoutStateRepository, both
 * resolved by type from the calling scope.
 */
internal object DocumentValidatorDefinition: Function2<Scope, DefinitionParameters, DocumentValidator>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DocumentValidator {
        // The Session is fetched first, and if either lookup fails Koin throws and no validator is
        // created.
        val session: Session = scope.get()
        val checkoutStateRepository: CheckoutStateRepository = scope.get()
        return DocumentValidator(session, checkoutStateRepository)
    }
}
