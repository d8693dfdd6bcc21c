/*
 * Assembles the composite CheckOutValidatorImpl for Koin by resolving eight validators from the
 * calling scope and passing them to its constructor in a fixed order. Each of the eight types has
 * a matching definition object in this package. Resolving any one of them can in turn pull in the
 * CheckoutStateRepository, the Session or the Android context.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.validator.AddressValidator
import com.renretix.presenters.checkout.validator.CheckOutValidatorImpl
import com.renretix.presenters.checkout.validator.DeliveryTimeValidator
import com.renretix.presenters.checkout.validator.DeliveryTypeAndPhoneValidator
import com.renretix.presenters.checkout.validator.DocumentValidator
import com.renretix.presenters.checkout.validator.EnoughCashValidator
import com.renretix.presenters.checkout.validator.MandatoryPaymentAmountValidator
import com.renretix.presenters.checkout.validator.PaymentMethodValidator
import com.renretix.presenters.checkout.validator.PhoneValidator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckOutValidatorImplDefinition: Function2<Scope, DefinitionParameters, CheckOutValidatorImpl>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckOutValidatorImpl {
        // If any of these eight types cannot be resolved, Koin throws before CheckOutValidatorImpl
        // is constructed.
        val addressValidator: AddressValidator = scope.get()
        val deliveryTypeAndPhoneValidator: DeliveryTypeAndPhoneValidator = scope.get()
        val documentValidator: DocumentValidator = scope.get()
        val enoughCashValidator: EnoughCashValidator = scope.get()
        val paymentMethodValidator: PaymentMethodValidator = scope.get()
        val phoneValidator: PhoneValidator = scope.get()
        val deliveryTimeValidator: DeliveryTimeValidator = scope.get()
        // The MandatoryPaymentAmountValidator is held under the local name reCalculationValidator
        // and passed as the last argument.
        val reCalculationValidator: MandatoryPaymentAmountValidator = scope.get()
        // The arguments are positional and must follow the order of the CheckOutValidatorImpl
        // constructor's parameters, from the address validator first to the mandatory payment
        // amount validator last.
        return CheckOutValidatorImpl(addressValidator,
                deliveryTypeAndPhoneValidator,
                documentValidator,
                enoughCashValidator,
                paymentMethodValidator,
                phoneValidator,
                deliveryTimeValidator,
                reCalculationValidator)
    }
}
