package com.renretix.checkout.di

import com.renretix.checkout.businesslogic.handlers.validators.AddressFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.CashAmountFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.CheckoutValidatorImpl
import com.renretix.checkout.businesslogic.handlers.validators.DeliveryTimeFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.DeliveryTypeAndPhoneFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.DocumentFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.MandatoryAmountFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.PaymentMethodFieldValidator
import com.renretix.checkout.businesslogic.handlers.validators.PhoneFieldValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Internal factory for creating [CheckoutValidatorImpl] instances.
 */
internal object CheckoutValidatorFactory : (Scope, DefinitionParameters) -> CheckoutValidatorImpl {
    /**
     * Creates a [CheckoutValidatorImpl].
     *
     * @param scope The scope used to resolve the dependencies.
     * @param it The parameters for the definition.
     * @return A configured [CheckoutValidatorImpl].
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): CheckoutValidatorImpl =
        CheckoutValidatorImpl(
            scope.get<AddressFieldValidator>(),
            scope.get<CashAmountFieldValidator>(),
            scope.get<DeliveryTimeFieldValidator>(),
            scope.get<DeliveryTypeAndPhoneFieldValidator>(),
            scope.get<DocumentFieldValidator>(),
            scope.get<MandatoryAmountFieldValidator>(),
            scope.get<PaymentMethodFieldValidator>(),
            scope.get<PhoneFieldValidator>(),
        )
}
