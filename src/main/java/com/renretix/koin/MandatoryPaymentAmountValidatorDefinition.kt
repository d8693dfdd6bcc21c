package com.renretix.koin

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.validator.MandatoryPaymentAmountValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a MandatoryPaymentAmountValidator for Koin with the CheckoutStateRepository resolved from
 * the calling scope.
 */
internal object MandatoryPaymentAmountValidatorDefinition: Function2<Scope, DefinitionParameters, MandatoryPaymentAmountValidator>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MandatoryPaymentAmountValidator {
        val checkoutStateRepository: CheckoutStateRepository = scope.get()
        // CheckOutValidatorImplDefinition requests this type as one of its eight validators, so it
        // is also built whenever that composite is resolved.
        return MandatoryPaymentAmountValidator(checkoutStateRepository)
    }
}
