package com.renretix.koin

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.presenters.checkout.validator.DeliveryTypeAndPhoneValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a DeliveryTypeAndPhoneValidator for Koin, handing it the CheckoutStateRepository resolved
 * from the calling scope.
 */
internal object DeliveryTypeAndPhoneValidatorDefinition: Function2<Scope, DefinitionParameters, DeliveryTypeAndPhoneValidator>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeliveryTypeAndPhoneValidator {
        // Koin throws here if no CheckoutStateRepository can be resolved, and the definition
        // parameters are not consulted.
        val checkoutStateRepository: CheckoutStateRepository = scope.get()
        return DeliveryTypeAndPhoneValidator(checkoutStateRepository)
    }
}
