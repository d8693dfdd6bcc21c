package com.renretix.checkout.di

import com.renretix.checkout.businesslogic.handlers.validators.PaymentMethodFieldValidator
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Internal factory for creating [PaymentMethodFieldValidator] instances.
 */
internal object PaymentMethodFieldValidatorFactory : (Scope, DefinitionParameters) -> PaymentMethodFieldValidator {
    /**
     * Creates a [PaymentMethodFieldValidator].
     *
     * @param scope The scope used to resolve the dependencies.
     * @param it The parameters for the definition.
     * @return A configured [PaymentMethodFieldValidator].
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): PaymentMethodFieldValidator =
        PaymentMethodFieldValidator(
            scope.get<CheckoutStateRepository>(),
            scope.get<PaymentStateRepository>(),
            scope.get<ShopDataRepository>(),
        )
}
