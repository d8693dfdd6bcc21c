package com.renretix.checkout.di

import com.renretix.checkout.businesslogic.handlers.validators.DeliveryTimeFieldValidator
import com.renretix.checkout.view.extensions.CheckoutContextWrapper
import com.renretix.models.checkout.CheckoutStateRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Internal factory for creating [DeliveryTimeFieldValidator] instances.
 */
internal object DeliveryTimeFieldValidatorFactory : (Scope, DefinitionParameters) -> DeliveryTimeFieldValidator {
    /**
     * Creates a [DeliveryTimeFieldValidator].
     *
     * @param scope The scope used to resolve the dependencies.
     * @param it The parameters for the definition.
     * @return A configured [DeliveryTimeFieldValidator].
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): DeliveryTimeFieldValidator =
        DeliveryTimeFieldValidator(
            scope.get<CheckoutStateRepository>(),
            scope.get<CheckoutContextWrapper>(),
        )
}
