package com.renretix.koin

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.validator.PaymentMethodValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a PaymentMethodValidator for Koin, giving it the CheckoutStateRepository resolved from
 * the calling scope.
 */
internal object PaymentMethodValidatorDefinition: Function2<Scope, DefinitionParameters, PaymentMethodValidator>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PaymentMethodValidator {
        // The repository is resolved by its declared type, and Koin throws if none is registered.
        // The definition parameters are never read.
        val checkoutStateRepository: CheckoutStateRepository = scope.get()
        return PaymentMethodValidator(checkoutStateRepository)
    }
}
