package com.renretix.checkout.di

import com.renretix.checkout.businesslogic.handlers.validators.CashAmountFieldValidator
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.payments.repositories.PaymentStateRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Internal factory for creating [CashAmountFieldValidator] instances.
 */
internal object CashAmountFieldValidatorFactory : (Scope, DefinitionParameters) -> CashAmountFieldValidator {
    /**
     * Creates a [CashAmountFieldValidator].
     *
     * @param scope The scope used to resolve the dependencies.
     * @param it The parameters for the definition.
     * @return A configured [CashAmountFieldValidator].
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): CashAmountFieldValidator =
        CashAmountFieldValidator(
            scope.get<CheckoutStateRepository>(),
            scope.get<PaymentStateRepository>(),
        )
}
