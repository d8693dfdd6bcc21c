package com.renretix.checkout.di

import com.renretix.checkout.businesslogic.handlers.validators.MandatoryAmountFieldValidator
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.payments.repositories.PaymentStateRepository
import com.renretix.models.shop.repository.ShopDataRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Internal factory for creating [MandatoryAmountFieldValidator] instances.
 */
internal object MandatoryAmountFieldValidatorFactory : (Scope, DefinitionParameters) -> MandatoryAmountFieldValidator {
    /**
     * Creates a [MandatoryAmountFieldValidator].
     *
     * @param scope The scope used to resolve the dependencies.
     * @param it The parameters for the definition.
     * @return A configured [MandatoryAmountFieldValidator].
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): MandatoryAmountFieldValidator =
        MandatoryAmountFieldValidator(
            scope.get<CheckoutStateRepository>(),
            scope.get<PaymentStateRepository>(),
            scope.get<ShopDataRepository>(),
        )
}
