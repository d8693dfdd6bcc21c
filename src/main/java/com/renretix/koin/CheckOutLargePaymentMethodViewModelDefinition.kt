/*
 * Koin definition that builds a CheckOutLargePaymentMethodViewModel through its no-argument
 * constructor, so each call returns a new instance without reading the scope or the parameters.
 */
package com.renretix.koin

import com.renretix.presenters.checkout.paymentmethod.CheckOutLargePaymentMethodViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckOutLargePaymentMethodViewModelDefinition: Function2<Scope, DefinitionParameters, CheckOutLargePaymentMethodViewModel>{
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CheckOutLargePaymentMethodViewModel {
        return CheckOutLargePaymentMethodViewModel()
    }
}
