package com.renretix.checkout.di

import com.renretix.checkout.businesslogic.handlers.validators.DeliveryTypeAndPhoneFieldValidator
import com.renretix.models.checkout.CheckoutStateRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Internal factory for creating [DeliveryTypeAndPhoneFieldValidator] instances.
 */
internal object DeliveryTypeAndPhoneFieldValidatorFactory : (Scope, DefinitionParameters) -> DeliveryTypeAndPhoneFieldValidator {

    /**
     * Creates a [DeliveryTypeAndPhoneFieldValidator].
     *
     * @param scope The scope used to resolve the dependencies.
     * @param it The parameters for the definition.
     * @return A configured [DeliveryTypeAndPhoneFieldValidator].
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): DeliveryTypeAndPhoneFieldValidator =
        DeliveryTypeAndPhoneFieldValidator(scope.get<CheckoutStateRepository>())
}
